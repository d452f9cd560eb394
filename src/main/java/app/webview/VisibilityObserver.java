package app.webview;

import android.view.View;

import app.guard.checks.flags.BooleanDecoder;
import app.news.webdetail.NewsDetailActivity;

import oo00ooOo.oO0ooO0O.OO_2;

public final class VisibilityObserver implements OO_2<Boolean> {

    public final NewsDetailActivity host;

    public VisibilityObserver(NewsDetailActivity host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Boolean it) {
        if (BooleanDecoder.evaluate(new byte[]{}, 40, it)) {
            this.host.getBinding().progressBar.setVisibility(View.VISIBLE);
        } else {
            this.host.getBinding().progressBar.setVisibility(View.GONE);
        }

    }
}
