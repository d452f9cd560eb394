package app.news.list.refresh;

import app.sheet.model.LabelPair;
import lib.strings.StringDecoder;
import lib.ui.widget.listener.RetryListener;
import oOoo0O0O.o00O0ooo.ooOoooO0.o00O0oOo;

public final class ErrorRetryListener implements RetryListener {
    public final NewsSingleFragment fragment;

    public ErrorRetryListener(NewsSingleFragment newsSingleFragment) {
        this.fragment = newsSingleFragment;
    }

    @Override
    public final void onRetry() {
        NewsSingleFragment newsSingleFragment = this.fragment;
        NewsSingleFragment.Companion companion = NewsSingleFragment.Companion;
        o00O0oOo.o0oO0O00(newsSingleFragment, StringDecoder.decode(new byte[]{}, 162));
        NewsSingleViewModel newsSingleViewModel = (NewsSingleViewModel) newsSingleFragment.getViewModel();
        LabelPair labelPair = newsSingleFragment.args;
        newsSingleViewModel.loadNews(false, labelPair == null ? null : labelPair.value);
    }
}
