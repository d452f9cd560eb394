/*
 * Applies the result of a first load or a refresh to the single-list news fragment. It stops the
 * spinner, wraps a non-empty success into SessionInfo items, closes the ad sessions held by the
 * current items, and replaces the list through the view model's update with true. An empty or
 * failed result shows the empty view only if no items are displayed. Every outcome is finally
 * reported to the shared view model's listener with the success flag.
 */
package app.news.list.refresh;

import java.util.List;

import app.ads.core.sdk.manager.placement.AdSessionHandle;
import app.logging2.Logger;
import app.ui.tabs.FragmentTagHolder;
import app.sheet.model.LifecycleListener;
import app.sheet.model.SessionInfo;
import app.media.model.ApiResult;
import app.news.module.content.databinding.RefreshBinding;
import app.news.model.CacheKey;
import app.news.module.content.util.BaseAdAdapter;
import support.text.StringDecoder;
import support.text.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class ResultObserver implements Observer {
    public final NewsSingleFragment fragment;

    public ResultObserver(NewsSingleFragment newsSingleFragment) {
        this.fragment = newsSingleFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsSingleFragment newsSingleFragment = this.fragment;
        ApiResult apiResult = (ApiResult) obj;
        NewsSingleFragment.Companion companion = NewsSingleFragment.Companion;
        Intrinsics.checkNotNullParameter(newsSingleFragment, StringDecoder.decode(new byte[]{}, 51));
        Intrinsics.checkNotNullExpressionValue(apiResult, StringDecoder.decode(new byte[]{}, 112));
        ((RefreshBinding) newsSingleFragment.getBinding()).refreshLayout.setRefreshing(false);
        // Refreshing was turned off just above, so the pull indicator stops whatever the outcome.
        boolean empty = true;
        if (apiResult.isSuccess()) {
            List list = (List) apiResult.data;
            // A null data list counts as empty.
            if (list != null && !list.isEmpty()) {
                empty = false;
            }
            if (!empty) {
                BaseAdAdapter baseAdAdapter = BaseAdAdapter.INSTANCE;
                List<SessionInfo> wrap = BaseAdAdapter.wrap(list);
                Logger.log(FragmentTagHolder.DEFAULT, StringDecoder.decode(new byte[]{}, 5), StringDecoder.decode(new byte[]{}, 36), null, 4, null);
                // The adapter is attached lazily, on the first non-empty result.
                if (((RefreshBinding) newsSingleFragment.getBinding()).recyclerView.getAdapter() == null) {
                    ((RefreshBinding) newsSingleFragment.getBinding()).recyclerView.setAdapter(newsSingleFragment.getViewModel3());
                }
                // Release the ad sessions of the items about to be replaced.
                for (Object item : newsSingleFragment.getViewModel3().items) {
                    // Only CacheKey entries carry an owner handle; other items and null owners are
                    // skipped. Closing happens before setItems, while the old items are still in
                    // the adapter.
                    if (item instanceof CacheKey) {
                        AdSessionHandle adSessionHandle = ((CacheKey) item).owner;
                        if (adSessionHandle != null) {
                            adSessionHandle.close();
                        }
                    }
                }
                newsSingleFragment.getViewModel3().setItems(((NewsSingleViewModel) newsSingleFragment.getViewModel()).update(true, wrap));
            } else if (newsSingleFragment.getViewModel3().items.isEmpty()) {
                ((RefreshBinding) newsSingleFragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
            }
        } else {
            // A failure logs its code and message and keeps the existing items; the empty view
            // appears only if the list is already empty.
            Logger.log(FragmentTagHolder.DEFAULT, StringDecoder.decrypt(new byte[]{}, 110),
                    StringDecoder.decode(new byte[]{}, 84) + apiResult.code
                    + StringDecoder.decode(new byte[]{}, 204) + apiResult.message, null, 4, null);
            if (newsSingleFragment.getViewModel3().items.isEmpty()) {
                ((RefreshBinding) newsSingleFragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
            }
        }
        LifecycleListener lifecycleListener = newsSingleFragment.getSharedViewModel().listener;
        if (lifecycleListener != null) {
            // Runs for every outcome and receives true only for a successful call, even an empty
            // one.
            lifecycleListener.onVisibilityChanged(apiResult.isSuccess());
        }
    }
}
