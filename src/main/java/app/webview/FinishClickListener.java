/*
 * Click handler that closes the host news detail activity, ignoring the clicked view.
 */
package app.webview;

import android.app.Activity;
import android.view.View;

import app.news.webdetail.NewsDetailActivity;

public final class FinishClickListener implements View.OnClickListener {

    public final NewsDetailActivity host;

    @Override
    public final void onClick(View it) {
        Activity activity = this.host;
        // This ends the whole screen, unlike ActionClickListener, which calls the host's goBack.
        activity.finish();
    }

    public FinishClickListener(NewsDetailActivity host) {
        this.host = host;
    }
}
