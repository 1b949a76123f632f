/*
 * Binds a list of Upload items to RecyclerView rows that show a description, a YouTube thumbnail
 * and a favorite button, and opens VideoActivity with the video id and description when a row is
 * tapped. Creating a view holder sets up the FavDB helper and, on the first launch recorded in the
 * "prefs" shared preferences, inserts an empty entry once. Binding reads the video's stored
 * favorite status into the Upload and the button background. Tapping the button flips that status
 * between "1" and "0" and removes or inserts the database row to match.
 */
package we.tradspot.sepaktakraw;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class VideoAdapter extends  RecyclerView.Adapter<VideoAdapter.VideoViewHolder>{
    private Context mContext;
    private List<Upload> mUploads;
    /**
     * Holds the readable database opened in readCursorData, which closes it again in its finally
     * block.
     */
    SQLiteDatabase db;
    boolean clickFav = false;
    private FavDB favDB;


    public VideoAdapter(){

    }

    public VideoAdapter(Context context, List<Upload> uploads){
        mContext = context;
        mUploads = uploads;

    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new FavDB replaces the field each time a holder is created, so every holder's clicks
        // and binds use the most recently created helper.
        favDB = new FavDB(mContext);
        // The flag defaults to true when the key is absent, so the empty insert runs on the first
        // holder creation after install; createTableOnFirstStart then stores false so later
        // creations skip it.
        if (mContext.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("firstStart", true)) {
            createTableOnFirstStart();
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.single_view,parent,false);
        return new VideoViewHolder(view);
    }

    //Inserts the initial empty entry and marks the first start as done
    private void createTableOnFirstStart()
    {

        favDB.insertEmpty();

        SharedPreferences prefs = mContext.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("firstStart", false);  // It is no more the first start
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next check already sees false.
        edit.apply();
    }
    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
            final String txt_desc = mUploads.get(position).getDescription();
            final String videoUrl = mUploads.get(position).getVideoUrl();
            // The stored videoUrl value is used as a YouTube video id and placed in the thumbnail
            // path that ends in 0.jpg.
            final String imageUrl = "https://img.youtube.com/vi/"+videoUrl+"/0.jpg";
            //to read the favorite status
            readCursorData(mUploads.get(position),holder);

            holder.textViewName.setText(txt_desc);
            Picasso.get().load(imageUrl).into(holder.imageView);
            // The listener captures this binding's id and description, so a recycled holder gets a
            // new listener with current values on each bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext,VideoActivity.class);
                    intent.putExtra("videoId",videoUrl);
                    intent.putExtra("description",txt_desc);
                    mContext.startActivity(intent);
                }

            });

    }
    /**
     * The button is reset to the non-favorite icon first so a recycled holder never keeps the
     * previous row's icon; each matching row copies its status into the Upload, so with several
     * rows the last one wins and with none the Upload's status is left unchanged.
     */
    private void readCursorData(Upload upload, VideoViewHolder viewHolder)
    {
        Cursor cursor = favDB.read_all_data(upload.getVideoId());
        db = favDB.getReadableDatabase();
        viewHolder.favButton.setBackgroundResource(R.drawable.ic_fav_black);
        try{
            while (cursor.moveToNext()){
                String itemFav_status = cursor.getString(cursor.getColumnIndex(FavDB.FAVORITE_STATUS));
                    upload.setFav_Status(itemFav_status);
                //if statement to read the favorite status from the database
                    if (itemFav_status != null && itemFav_status.equals("1"))
                    {
                        //show the favorite icon (button toggle)
                        viewHolder.favButton.setBackgroundResource(R.drawable.ic_favorite);
                    }
                    else if (itemFav_status != null && itemFav_status.equals("0"))
                    {
                        //show the non-favorite icon (button toggle)
                        viewHolder.favButton.setBackgroundResource(R.drawable.ic_fav_black);
                    }

            }
        }

        catch (Exception e)
        {
            // A read error is only shown as a toast, and binding carries on with the icon already
            // set.
            Toast.makeText(mContext, ""+ e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            db.close();
        }
    }

    @Override
    public int getItemCount() {
        return  mUploads.size();
    }
    public class VideoViewHolder extends RecyclerView.ViewHolder{
        public TextView textViewName;   //every item inside the RecyclerView is associated with TextView
        public ImageView imageView;
        public Button favButton;
        public VideoViewHolder(View itemView){
            super(itemView);
            textViewName = itemView.findViewById(R.id.video_description);
            imageView = itemView.findViewById(R.id.img_view);
            favButton = itemView.findViewById(R.id.favBtn);
            favButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up at click time, since it may differ from the one
                    // the holder was bound at.
                    int position = getAdapterPosition();
                    Upload upload = mUploads.get(position);
                    likeClick(upload,favButton);
                }
            });


        }
    }
    /**
     * Works from the status that readCursorData copied into the Upload: "1" becomes "0" and
     * removes the row by video id, "0" becomes "1" and inserts a full row, and any other value
     * does nothing.
     */
    private void likeClick(Upload upload, Button button)
    {
        if (upload.getFav_Status().equals("1")) {

            Toast.makeText(mContext, upload.getFav_Status()+" is clicked", Toast.LENGTH_SHORT).show();
                    upload.setFav_Status("0");
                    Toast.makeText(mContext, upload.getVideoUrl()+" is clicked", Toast.LENGTH_SHORT).show();
                    favDB.remove_fav(upload.getVideoId());
                    button.setBackgroundResource(R.drawable.ic_fav_black);
                    button.setSelected(false);
                }
                else if(upload.getFav_Status().equals("0")){
                    // The status is set before the insert so the stored row carries "1".
                    upload.setFav_Status("1");
                    Toast.makeText(mContext, upload.getFav_Status()+" is clicked", Toast.LENGTH_SHORT).show();
                    favDB.insertIntoTheDatabase(upload.getVideoId(),upload.getVideoUrl(),
                            upload.getDescription(),upload.getDate(),upload.getFav_Status());
                    button.setBackgroundResource(R.drawable.ic_favorite);
                    button.setSelected(true);

        }
    }
}
