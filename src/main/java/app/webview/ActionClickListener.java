/*
 * Click handler that forwards any tap to the host news detail activity's goBack method, ignoring
 * which view was clicked.
 */
package app.webview;

import android.view.View;

import app.news.webdetail.NewsDetailActivity;

public final class ActionClickListener implements View.OnClickListener {

    public final NewsDetailActivity host;

    @Override
    public final void onClick(View it) {
        this.host.goBack();
    }

    public ActionClickListener(NewsDetailActivity host) {
        this.host = host;
    }
}
