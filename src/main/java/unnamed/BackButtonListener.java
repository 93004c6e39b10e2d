/*
 * A click listener that treats a tap on its view like the back key of the web view screen and runs
 * that screen's back handling.
 */
package unnamed;

import android.view.View;

import com.a1.p.x3.webbridge.WebViewActivity;

public class BackButtonListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public BackButtonListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
