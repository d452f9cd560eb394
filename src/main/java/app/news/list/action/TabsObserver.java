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
import app.protect.text.codec.cipher.StringCipher;
import lib.strings.StringDecoder;
import lib.ui.widget.text.TabTextHelper;
import oOoo0O0O.o00O0ooo.ooOoooO0.o00O0oOo;
import oo00ooOo.oO0ooO0O.OO_2;

public final class TabsObserver implements OO_2 {
    public final NewsMultiFragment fragment;

    public TabsObserver(NewsMultiFragment newsMultiFragment) {
        this.fragment = newsMultiFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsMultiFragment newsMultiFragment = this.fragment;
        ApiResult apiResult = (ApiResult) obj;
        NewsMultiFragment.Companion companion = NewsMultiFragment.Companion;
        o00O0oOo.o0oO0O00(newsMultiFragment, StringDecoder.decode(new byte[]{}, 34));
        o00O0oOo.oO00OOo0(apiResult, StringDecoder.decode(new byte[]{}, 154));
        ((NewsBinding) newsMultiFragment.getBinding()).loadingView.setVisibility(8);
        if (apiResult.isSuccess()) {
            List list = (List) apiResult.data;
            boolean empty = true;
            if (!(list == null || list.isEmpty())) {
                empty = false;
            }
            if (!empty) {
                if (((NewsBinding) newsMultiFragment.getBinding()).viewPager.getAdapter() == null) {
                    ((NewsBinding) newsMultiFragment.getBinding()).viewPager.setAdapter(newsMultiFragment.getViewModel2());
                }
                NewsMultiFragment.NewsPagerAdapter viewModel2 = newsMultiFragment.getViewModel2();
                viewModel2.items = list;
                viewModel2.notifyDataSetChanged();
                int tabCount = ((NewsBinding) newsMultiFragment.getBinding()).tabLayout.getTabCount();
                if (tabCount > 0) {
                    int i = 0;
                    // Give every tab a custom view showing its label.
                    while (true) {
                        int next = i + 1;
                        TabLayout.Tab tab = ((NewsBinding) newsMultiFragment.getBinding()).tabLayout.getTabAt(i);
                        if (tab != null) {
                            List<LabelPair> labels = newsMultiFragment.getViewModel2().items;
                            LabelPair labelPair = labels == null ? null : labels.get(i);
                            if (labelPair != null) {
                                tab.ooOoooO0(labelPair.label);
                                BaseAdAdapter baseAdAdapter = BaseAdAdapter.INSTANCE;
                                Context requireContext = newsMultiFragment.requireContext();
                                o00O0oOo.oO00OOo0(requireContext, StringDecoder.decode(new byte[]{}, 75));
                                o00O0oOo.o0oO0O00(requireContext, StringCipher.decrypt(new byte[]{}, 45));
                                o00O0oOo.o0oO0O00(labelPair, StringDecoder.decode(new byte[]{}, 30));
                                NewsTabView newsTabView = new NewsTabView(requireContext, null, 0, 6);
                                newsTabView.setText(labelPair.label);
                                TabTextHelper tabHelper = newsTabView.tabHelper;
                                tabHelper.textSize = 18.0f;
                                tabHelper.textSizeUnit = 1;
                                tabHelper.textView.setTextSize(1, tabHelper.scale * 18.0f);
                                newsTabView.setTextColor(ContextCompat.getColorStateList(requireContext, R.color.news_color_tab));
                                tab.o0oO0O00 = newsTabView;
                                tab.ooOooo();
                            }
                        }
                        if (next >= tabCount) {
                            break;
                        }
                        i = next;
                    }
                }
            } else {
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
            if (noItems) {
                ((NewsBinding) newsMultiFragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
            }
            Toast.makeText(newsMultiFragment.requireContext(), StringCipher.decrypt(new byte[]{}, 180), 0).show();
        }
    }
}
