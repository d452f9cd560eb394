/*
 * Retry callback for the single-list news fragment. On retry it asks the fragment's view model to
 * load news again, passing false and the value from the fragment's label argument.
 */
package app.news.list.refresh;

import app.sheet.model.LabelPair;
import support.text.StringDecoder;
import lib.ui.widget.listener.RetryListener;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorRetryListener implements RetryListener {
    public final NewsSingleFragment fragment;

    public ErrorRetryListener(NewsSingleFragment newsSingleFragment) {
        this.fragment = newsSingleFragment;
    }

    @Override
    public final void onRetry() {
        NewsSingleFragment newsSingleFragment = this.fragment;
        NewsSingleFragment.Companion companion = NewsSingleFragment.Companion;
        Intrinsics.checkNotNullParameter(newsSingleFragment, StringDecoder.decode(new byte[]{}, 162));
        NewsSingleViewModel newsSingleViewModel = (NewsSingleViewModel) newsSingleFragment.getViewModel();
        LabelPair labelPair = newsSingleFragment.args;
        // A missing argument pair is passed on as a null value rather than stopping the reload.
        newsSingleViewModel.loadNews(false, labelPair == null ? null : labelPair.value);
    }
}
