/*
 * Resolves this module's data-binding layouts for the androidx data-binding runtime. getLayoutId
 * turns a tag string into a layout resource id through LayoutIdLookup, and getDataBinder turns
 * that id into a small index through indexByLayoutId, then checks the root view's tag before
 * building the binding. Both tables are filled by static initializers at class load, so they are
 * ready before any call. collectDependencies lists further mappers that the runtime also
 * registers.
 */
package com.tz.gg.kits;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.format.message.LogFormatter;
import core.ui.module.kits.binding.AdController;
import app.ui.binding.generated.TabPagerLayoutBinding;
import core.ui.module.kits.AppComponentHolder;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import support.text.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the internal binding index
    public static final SparseIntArray indexByLayoutId;

    static {
        // Index 0 is never stored, because SparseIntArray.get returns 0 for a missing key, so a
        // positive value marks a layout this mapper owns.
        indexByLayoutId = new SparseIntArray(2);
        indexByLayoutId.put(AppComponentHolder.kits__layout_tab_home, 1);
        indexByLayoutId.put(AppComponentHolder.kits_item_tab, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The data-binding runtime also registers each mapper returned here, alongside this one.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        // result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        // result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        // result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        // result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag yields 0, the same result as an unknown tag, so callers see both as no
        // layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIdByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // A value of 0 or less means the layout id was never put in indexByLayoutId.
        if (indexByLayoutId.get(layoutId) <= 0) {
            return null;
        }
        // Only the first view's tag is checked, and a missing tag raises a RuntimeException rather
        // than returning null.
        if (views[0].getTag() == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 232));
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, AppComponentHolder.kits_item_tab gives 2 and leads to case 2, while any id
        // not in the table gives 0 and falls through to return null.
        int localizedLayoutId = indexByLayoutId.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag is compared below, so a view without one cannot be matched and is reported
            // as an error.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 15));
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The view's tag must equal this layout's decoded string exactly, and any
                    // other tag raises IllegalArgumentException carrying that tag.
                    if (StringDecoder.decode(new byte[]{}, 6).equals(tag)) {
                        return new TabPagerLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.formatMessage(new byte[]{}, 254, new StringBuilder(), tag));
                }
                case  2: {
                    if (StringDecoder.decode(new byte[]{}, 133).equals(tag)) {
                        return new AdController(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.buildMessage(new byte[]{}, 94, new StringBuilder(), tag));
                }
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Holds the name-to-layout-id table read by getLayoutId, with keys decoded once at class load.
     */
    public static class LayoutIdLookup {

        public static final HashMap<String, Integer> layoutIdByName;

        static {
            layoutIdByName = new HashMap<String, Integer>(2);
            // Each value is a layout id also present in indexByLayoutId, so an id returned by
            // getLayoutId is accepted by getDataBinder.
            layoutIdByName.put(StringDecoder.decode(new byte[]{}, 35), AppComponentHolder.kits__layout_tab_home);
            layoutIdByName.put(StringDecoder.decode(new byte[]{}, 88), AppComponentHolder.kits_item_tab);
        }
    }
}
