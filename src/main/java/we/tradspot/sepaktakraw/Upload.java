/*
 * Holds one video's id, URL, description and date, fixed at construction, plus a favourite status
 * string that can change.
 */
package we.tradspot.sepaktakraw;

public class Upload {
    private String mVideoId;
    private String mVideoUrl;
    private String mDescription;
    private String mDate;
    /**
     * Starts as "0", the same value FavDB.remove_fav writes, so a new upload matches a cleared
     * entry until setFav_Status changes it.
     */
    private String mFav_Status = "0";

    public Upload(String videoId, String videoUrl, String description, String date) {
        mVideoId = videoId;
        mVideoUrl = videoUrl;
        mDescription = description;
        mDate = date;
    }

    public String getVideoId() {
        return mVideoId;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getDate() {
        return mDate;
    }

    public String getFav_Status() {
        return mFav_Status;
    }

    public void setFav_Status(String fav_Status) {
        mFav_Status = fav_Status;
    }
}
