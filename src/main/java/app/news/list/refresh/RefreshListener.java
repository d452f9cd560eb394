/*
 * Swipe-to-refresh callback for the single-list news fragment: each pull gesture makes the
 * fragment run reloadData.
 */
package app.news.list.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import support.text.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NewsSingleFragment fragment;

    public RefreshListener(NewsSingleFragment newsSingleFragment) {
        this.fragment = newsSingleFragment;
    }

    @Override
    public final void onRefresh() {
        NewsSingleFragment newsSingleFragment = this.fragment;
        NewsSingleFragment.Companion companion = NewsSingleFragment.Companion;
        Intrinsics.checkNotNullParameter(newsSingleFragment, StringDecoder.decode(new byte[]{}, 147));
        // Shares reloadData with ReloadClickListener, so a pull and a button tap take the same
        // reload path.
        newsSingleFragment.reloadData();
    }
}
