/*
 * Shows or hides the host's empty-state view whenever the observed Boolean changes.
 */
package app.webview;

import android.view.View;

import app.guard.checks.flags.BooleanDecoder;
import app.news.webdetail.NewsDetailActivity;

import androidx.lifecycle.Observer;

public final class InverseVisibilityObserver implements Observer<Boolean> {

    public final NewsDetailActivity host;

    public InverseVisibilityObserver(NewsDetailActivity host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Boolean it) {
        // BooleanDecoder decides from the flag which branch runs; when it yields true the empty
        // view is set to GONE and takes no layout space, otherwise it is shown.
        if (BooleanDecoder.evaluate(new byte[]{}, 47, it)) {
            this.host.getBinding().emptyState.emptyView.setVisibility(View.GONE);
        } else {
            this.host.getBinding().emptyState.emptyView.setVisibility(View.VISIBLE);
        }

    }
}
