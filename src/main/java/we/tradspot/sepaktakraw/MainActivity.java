/*
 * Reads the videos string-array resource into Upload objects and hands them to VideoAdapter, shown
 * in a vertical list that is the whole content view.
 */
package we.tradspot.sepaktakraw;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Upload> uploads = new ArrayList<>();
        for (String video : getResources().getStringArray(R.array.videos)) {
            // Each entry splits on '|' into id, URL, description and date; fewer than four fields
            // throws ArrayIndexOutOfBoundsException, and split drops trailing empty fields, so an
            // empty date also fails.
            String[] f = video.split("\\|");
            uploads.add(new Upload(f[0], f[1], f[2], f[3]));
        }
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new VideoAdapter(this, uploads));
        setContentView(recyclerView);
    }
}
