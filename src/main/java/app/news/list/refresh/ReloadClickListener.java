/*
 * Click handler that reloads the single-list news fragment through reloadData, the same entry
 * point the swipe-to-refresh listener uses.
 */
package app.news.list.refresh;

import android.view.View;

import support.text.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class ReloadClickListener implements View.OnClickListener {
    public final NewsSingleFragment fragment;

    public ReloadClickListener(NewsSingleFragment newsSingleFragment) {
        this.fragment = newsSingleFragment;
    }

    @Override
    public final void onClick(View view) {
        NewsSingleFragment newsSingleFragment = this.fragment;
        NewsSingleFragment.Companion companion = NewsSingleFragment.Companion;
        // The null check on the fragment fails before any reload is attempted.
        Intrinsics.checkNotNullParameter(newsSingleFragment, StringDecoder.decrypt(new byte[]{}, 25));
        newsSingleFragment.reloadData();
    }
}
