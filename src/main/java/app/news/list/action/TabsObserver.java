/*
 * Reacts to the tab list result on the multi-tab news screen by hiding the loading view and then
 * filling the pager and its tabs, showing an empty view, or showing retry controls. On a non-empty
 * success, the pager adapter from getViewModel2 is attached once, given the new label list and
 * refreshed. Each tab then gets a custom NewsTabView carrying its label. An empty success keeps
 * whatever the pager already shows, and a failure adds a retry button and a short toast.
 */
package app.news.list.action;

import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.vellafen.apiimpl.news.widget.NewsTabView;

import java.util.Collection;
import java.util.List;

import app.sheet.model.LabelPair;
import app.media.model.ApiResult;
import app.news.module.content.R;
import app.news.module.content.databinding.NewsBinding;
import app.news.module.content.util.BaseAdAdapter;
import support.text.StringDecoder;
import support.text.StringDecoder;
import lib.ui.widget.text.TabTextHelper;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class TabsObserver implements Observer {
    public final NewsMultiFragment fragment;

    public TabsObserver(NewsMultiFragment newsMultiFragment) {
        this.fragment = newsMultiFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsMultiFragment newsMultiFragment = this.fragment;
        ApiResult apiResult = (ApiResult) obj;
        NewsMultiFragment.Companion companion = NewsMultiFragment.Companion;
        Intrinsics.checkNotNullParameter(newsMultiFragment, StringDecoder.decode(new byte[]{}, 34));
        Intrinsics.checkNotNullExpressionValue(apiResult, StringDecoder.decode(new byte[]{}, 154));
        ((NewsBinding) newsMultiFragment.getBinding()).loadingView.setVisibility(8);
        // The loading view was just hidden with 8, which is View.GONE, for every outcome; the
        // branches below pick what replaces it.
        if (apiResult.isSuccess()) {
            List list = (List) apiResult.data;
            boolean empty = true;
            // A null list counts as empty, the same as a list with no entries.
            if (!(list == null || list.isEmpty())) {
                empty = false;
            }
            if (!empty) {
                // The adapter is attached only on the first non-empty result; later results reuse
                // it and just swap its items.
                if (((NewsBinding) newsMultiFragment.getBinding()).viewPager.getAdapter() == null) {
                    ((NewsBinding) newsMultiFragment.getBinding()).viewPager.setAdapter(newsMultiFragment.getViewModel2());
                }
                NewsMultiFragment.NewsPagerAdapter viewModel2 = newsMultiFragment.getViewModel2();
                viewModel2.items = list;
                viewModel2.notifyDataSetChanged();
                // Tabs are walked by index, and tab i takes the label at index i of the pager
                // items.
                int tabCount = ((NewsBinding) newsMultiFragment.getBinding()).tabLayout.getTabCount();
                if (tabCount > 0) {
                    int i = 0;
                    // Give every tab a custom view showing its label.
                    while (true) {
                        int next = i + 1;
                        TabLayout.Tab tab = ((NewsBinding) newsMultiFragment.getBinding()).tabLayout.getTabAt(i);
                        if (tab != null) {
                            List<LabelPair> labels = newsMultiFragment.getViewModel2().items;
                            // A missing item list or a null label leaves that tab unchanged.
                            LabelPair labelPair = labels == null ? null : labels.get(i);
                            if (labelPair != null) {
                                tab.setText(labelPair.label);
                                BaseAdAdapter baseAdAdapter = BaseAdAdapter.INSTANCE;
                                Context requireContext = newsMultiFragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(requireContext, StringDecoder.decode(new byte[]{}, 75));
                                Intrinsics.checkNotNullParameter(requireContext, StringDecoder.decrypt(new byte[]{}, 45));
                                Intrinsics.checkNotNullParameter(labelPair, StringDecoder.decode(new byte[]{}, 30));
                                NewsTabView newsTabView = new NewsTabView(requireContext);
                                newsTabView.setText(labelPair.label);
                                TabTextHelper tabHelper = newsTabView.tabHelper;
                                // Size 18 with unit 1, which is TypedValue.COMPLEX_UNIT_DIP, is
                                // multiplied by the helper's scale, so a scale of 1.5 gives 27 dp
                                // text.
                                tabHelper.textSize = 18.0f;
                                tabHelper.textSizeUnit = 1;
                                tabHelper.textView.setTextSize(1, tabHelper.scale * 18.0f);
                                newsTabView.setTextColor(ContextCompat.getColorStateList(requireContext, R.color.news_color_tab));
                                tab.setCustomView(newsTabView);
                            }
                        }
                        if (next >= tabCount) {
                            break;
                        }
                        i = next;
                    }
                }
            } else {
                // Here the new list was empty: the empty view appears only when the pager has no
                // items from before, so earlier tabs stay on screen.
                Collection collection = newsMultiFragment.getViewModel2().items;
                if (collection == null || collection.isEmpty()) {
                    empty = false;
                }
                if (!empty) {
                    ((NewsBinding) newsMultiFragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
                    return;
                }
                return;
            }
        } else {
            Collection collection2 = newsMultiFragment.getViewModel2().items;
            boolean noItems = collection2 == null || collection2.isEmpty();
            // On failure the empty view shows only when nothing is loaded yet, while the retry
            // button is always made visible (0 is View.VISIBLE).
            if (noItems) {
                ((NewsBinding) newsMultiFragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
            }
            ((NewsBinding) newsMultiFragment.getBinding()).loadingLayout.retryButton.setVisibility(0);
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(newsMultiFragment.requireContext(), StringDecoder.decrypt(new byte[]{}, 180), 0).show();
        }
    }
}
