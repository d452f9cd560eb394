package app.webview;

import app.news.webdetail.NewsDetailActivity;

import oo00ooOo.oO0ooO0O.OO_2;

public final class TextObserver implements OO_2<String> {

    public final NewsDetailActivity host;

    public TextObserver(NewsDetailActivity host) {
        this.host = host;
    }

    @Override
    public final void onChanged(String it) {
        if (it != null) {
            this.host.getBinding().titleView.setText(it);
        }

    }
}
