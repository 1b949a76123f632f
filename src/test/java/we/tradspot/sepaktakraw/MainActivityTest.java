/*
 * Runs MainActivity under Robolectric and checks the list built from the bundled video resource.
 * It also checks that tapping a row starts VideoActivity, that the favourite button's icon
 * toggles, and how many rows the favourites database holds.
 */
package we.tradspot.sepaktakraw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private RecyclerView start() {
        // Registers Picasso's content provider, which Picasso relies on for its context, before
        // the activity is built.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Every call builds a new activity; the list is child 0 of the content frame because
        // MainActivity sets it as the whole content view.
        return (RecyclerView) ((ViewGroup) Robolectric.buildActivity(MainActivity.class).setup().get()
                .findViewById(android.R.id.content)).getChildAt(0);
    }

    private View favBtn() {
        return start().getChildAt(0).findViewById(R.id.favBtn);
    }

    private int icon(View favBtn) {
        // Compares the resource id the background was created from, not its pixels.
        return shadowOf(favBtn.getBackground()).getCreatedFromResId();
    }

    @Test
    public void listsVideos() {
        assertEquals("Serving", ((TextView) start().getChildAt(2).findViewById(R.id.video_description)).getText());
    }

    @Test
    public void playsTappedVideo() {
        RecyclerView list = start();
        list.getChildAt(1).performClick();
        Intent intent = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(VideoActivity.class, shadowOf(intent).getIntentClass());
        Activity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        assertEquals("The roll spike", video.getTitle());
        assertEquals("https://www.youtube.com/embed/ex4mpleId02",
                shadowOf((WebView) ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void keepsFavourites() {
        // This click is on a throwaway activity; the next favBtn() builds a new one, so seeing
        // ic_favorite there shows the state was kept across activities.
        favBtn().performClick();
        View favBtn = favBtn();
        assertEquals(R.drawable.ic_favorite, icon(favBtn));
        favBtn.performClick();
        assertEquals(R.drawable.ic_fav_black, icon(favBtn));
        favBtn = favBtn();
        favBtn.performClick();
        assertEquals(R.drawable.ic_favorite, icon(favBtn));
        RecyclerView list = (RecyclerView) favBtn.getParent().getParent();
        // Rebinding this holder to position 1 must show that video's own unfavourited icon, so the
        // icon comes from the bound position, not from state left in the view.
        list.getAdapter().bindViewHolder(list.findContainingViewHolder(favBtn), 1);
        assertEquals(R.drawable.ic_fav_black, icon(favBtn));
    }

    @Test
    public void firstStartAddsOneEmptyEntry() {
        start();
        // start() runs twice, yet exactly one row is expected, so a second launch must not add
        // another empty entry.
        assertEquals(1, DatabaseUtils.queryNumEntries(new FavDB(start().getContext()).getReadableDatabase(), "favoriteTable"));
    }
}
