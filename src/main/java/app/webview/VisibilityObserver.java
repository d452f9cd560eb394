/*
 * Shows or hides the host's progress bar whenever the observed Boolean changes.
 */
package app.webview;

import android.view.View;

import app.guard.checks.flags.BooleanDecoder;
import app.news.webdetail.NewsDetailActivity;

import androidx.lifecycle.Observer;

public final class VisibilityObserver implements Observer<Boolean> {

    public final NewsDetailActivity host;

    public VisibilityObserver(NewsDetailActivity host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Boolean it) {
        // BooleanDecoder turns the flag into the branch choice; true makes the bar VISIBLE,
        // otherwise GONE so it takes no layout space.
        if (BooleanDecoder.evaluate(new byte[]{}, 40, it)) {
            this.host.getBinding().progressBar.setVisibility(View.VISIBLE);
        } else {
            this.host.getBinding().progressBar.setVisibility(View.GONE);
        }

    }
}
