package app.news.list.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lib.strings.StringDecoder;
import oOoo0O0O.o00O0ooo.ooOoooO0.o00O0oOo;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NewsSingleFragment fragment;

    public RefreshListener(NewsSingleFragment newsSingleFragment) {
        this.fragment = newsSingleFragment;
    }

    @Override
    public final void onRefresh() {
        NewsSingleFragment newsSingleFragment = this.fragment;
        NewsSingleFragment.Companion companion = NewsSingleFragment.Companion;
        o00O0oOo.o0oO0O00(newsSingleFragment, StringDecoder.decode(new byte[]{}, 147));
        newsSingleFragment.reloadData();
    }
}
