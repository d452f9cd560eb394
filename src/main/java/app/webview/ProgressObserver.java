package app.webview;

import app.news.webdetail.NewsDetailActivity;

import oo00ooOo.oO0ooO0O.OO_2;

public final class ProgressObserver implements OO_2<Integer> {

    public final NewsDetailActivity host;

    public ProgressObserver(NewsDetailActivity host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Integer it) {
        this.host.getBinding().progressBar.setProgress(it);
    }
}
