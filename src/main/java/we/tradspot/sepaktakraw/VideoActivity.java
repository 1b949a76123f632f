/*
 * Plays one video by loading its YouTube embed page in a WebView that fills the screen, titled
 * with the intent's description extra.
 */
package we.tradspot.sepaktakraw;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class VideoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("description"));
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A missing videoId extra concatenates as the text "null", giving .../embed/null.
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("videoId"));
        setContentView(webView);
    }
}
