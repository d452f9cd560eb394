/*
 * Copies each observed non-null String into the host's title view.
 */
package app.webview;

import app.news.webdetail.NewsDetailActivity;

import androidx.lifecycle.Observer;

public final class TextObserver implements Observer<String> {

    public final NewsDetailActivity host;

    public TextObserver(NewsDetailActivity host) {
        this.host = host;
    }

    @Override
    public final void onChanged(String it) {
        // Null updates are skipped, leaving the previous title on screen rather than clearing it.
        if (it != null) {
            this.host.getBinding().titleView.setText(it);
        }

    }
}
