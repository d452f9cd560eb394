/*
 * Appends the next page of news to the single-list fragment's adapter, or marks the list as having
 * no more pages when nothing came back. The refresh layout's load state switches between NO_MORE
 * and NORMAL based on the page contents alone.
 */
package app.news.list.refresh;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import java.util.List;

import app.logging2.Logger;
import app.ui.tabs.FragmentTagHolder;
import app.media.model.ApiResult;
import app.news.module.content.databinding.RefreshBinding;
import support.text.StringDecoder;
import support.text.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class ListObserver implements Observer {
    public final NewsSingleFragment fragment;

    public ListObserver(NewsSingleFragment newsSingleFragment) {
        this.fragment = newsSingleFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsSingleFragment newsSingleFragment = this.fragment;
        ApiResult apiResult = (ApiResult) obj;
        NewsSingleFragment.Companion companion = NewsSingleFragment.Companion;
        Intrinsics.checkNotNullParameter(newsSingleFragment, StringDecoder.decrypt(new byte[]{}, 44));
        List list = (List) apiResult.data;
        Logger.log(FragmentTagHolder.DEFAULT, StringDecoder.decode(new byte[]{}, 113), StringDecoder.decode(new byte[]{}, 37), null, 4, null);
        boolean empty = true;
        if (!(list == null || list.isEmpty())) {
            empty = false;
        }
        // Success is not checked: a null or empty data list is treated as the end of the list, and
        // nothing is added.
        if (empty) {
            ((RefreshBinding) newsSingleFragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE);
            return;
        }
        ((RefreshBinding) newsSingleFragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
        // update is called with false here and its result goes to addItems, whereas ResultObserver
        // passes true and replaces the list with setItems.
        newsSingleFragment.getViewModel3().addItems(((NewsSingleViewModel) newsSingleFragment.getViewModel()).update(false, list));
    }
}
