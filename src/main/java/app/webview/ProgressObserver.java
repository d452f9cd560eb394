/*
 * Mirrors an observed Integer into the host's progress bar.
 */
package app.webview;

import app.news.webdetail.NewsDetailActivity;

import androidx.lifecycle.Observer;

public final class ProgressObserver implements Observer<Integer> {

    public final NewsDetailActivity host;

    public ProgressObserver(NewsDetailActivity host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Integer it) {
        // The Integer is auto-unboxed here, so a null value would throw a NullPointerException.
        this.host.getBinding().progressBar.setProgress(it);
    }
}
