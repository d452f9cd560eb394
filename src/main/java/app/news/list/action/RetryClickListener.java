/*
 * Click handler for a retry control on the multi-tab news screen: each click makes the held
 * fragment run loadData again.
 */
package app.news.list.action;

import android.view.View;

import support.text.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    public final NewsMultiFragment fragment;

    public RetryClickListener(NewsMultiFragment newsMultiFragment) {
        this.fragment = newsMultiFragment;
    }

    @Override
    public final void onClick(View view) {
        NewsMultiFragment newsMultiFragment = this.fragment;
        NewsMultiFragment.Companion companion = NewsMultiFragment.Companion;
        // A null fragment fails here with a NullPointerException, before any load starts.
        Intrinsics.checkNotNullParameter(newsMultiFragment, StringDecoder.decrypt(new byte[]{}, 110));
        newsMultiFragment.loadData();
    }
}
