/*
 * Resolves this module's four data-binding layouts for the androidx data-binding runtime.
 * getLayoutId maps a tag string to a layout resource id via LayoutIdLookup, and getDataBinder maps
 * that id to an index via indexByLayoutId, verifies the root view's tag, and builds the matching
 * binding class. Both tables are static and built at class load. collectDependencies returns three
 * further mappers for the runtime to register with this one.
 */
package com.tz.gg.pipe;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.text.StringDecoder;
import app.util.format.message.LogFormatter;
import core.ui.module.pipe.binding.ConnectingViewModel;
import core.ui.module.pipe.binding.ConnectingCoroutine;
import core.ui.module.pipe.binding.AdController;
import core.ui.module.pipe.binding.ProgressObserver;
import core.ui.module.pipe.Intrinsics;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import support.text.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the internal binding index
    public static final SparseIntArray indexByLayoutId;

    static {
        // Indexes start at 1, because SparseIntArray.get returns 0 for a missing key, so 0 can
        // mean only that the layout is not this mapper's.
        indexByLayoutId = new SparseIntArray(4);
        indexByLayoutId.put(Intrinsics.pi__activity_toolbar_web, 1);
        indexByLayoutId.put(Intrinsics.pi__layout_web, 2);
        indexByLayoutId.put(Intrinsics.pi__layout_web_embed, 3);
        indexByLayoutId.put(Intrinsics.pi__layout_web_toolbar, 4);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each mapper in this list is registered by the data-binding runtime in addition to this
        // one.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both yield 0, which callers treat as no layout.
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
        // Ids with no positive index are not handled here, so null is returned without reading any
        // tag.
        if (indexByLayoutId.get(layoutId) <= 0) {
            return null;
        }
        // Only views[0] is inspected, and a missing tag there raises a RuntimeException.
        if (views[0].getTag() == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 175));
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, Intrinsics.pi__layout_web_embed gives 3, so a view whose tag matches case 3
        // gets a ConnectingViewModel, while an id absent from the table gives 0 and ends at return
        // null.
        int localizedLayoutId = indexByLayoutId.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Every case below compares this tag, so a null tag is rejected first with a
            // RuntimeException.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 254));
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The layout index alone is not enough: the tag must equal this case's decoded
                    // string, or IllegalArgumentException is thrown with the tag in its message.
                    if (StringDecoder.decode(new byte[]{}, 175).equals(tag)) {
                        return new AdController(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.formatMessage(new byte[]{}, 48, new StringBuilder(), tag));
                }
                case  2: {
                    // Cases 2 to 4 repeat the same check, each with its own expected string and
                    // binding class.
                    if (StringDecoder.decode(new byte[]{}, 131).equals(tag)) {
                        return new ProgressObserver(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.buildMessage(new byte[]{}, 189, new StringBuilder(), tag));
                }
                case  3: {
                    if (StringDecoder.decode(new byte[]{}, 177).equals(tag)) {
                        return new ConnectingViewModel(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.buildMessage(new byte[]{}, 89, new StringBuilder(), tag));
                }
                case  4: {
                    if (StringDecoder.decode(new byte[]{}, 156).equals(tag)) {
                        return new ConnectingCoroutine(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.buildMessage(new byte[]{}, 41, new StringBuilder(), tag));
                }
            }
        }
        // Reached only when the layout id has no positive index, because every case either returns
        // or throws.
        return null;
    }

    /**
     * Holds the name-to-layout-id table behind getLayoutId, built once in its static initializer.
     */
    public static class LayoutIdLookup {

        public static final HashMap<String, Integer> layoutIdByName;

        static {
            layoutIdByName = new HashMap<String, Integer>(4);
            // Each name maps to a resource id also keyed in indexByLayoutId, so getLayoutId output
            // is always accepted by the getDataBinder index check.
            layoutIdByName.put(StringDecoder.decode(new byte[]{}, 245), Intrinsics.pi__activity_toolbar_web);
            layoutIdByName.put(StringDecoder.decode(new byte[]{}, 224), Intrinsics.pi__layout_web);
            layoutIdByName.put(StringDecoder.decode(new byte[]{}, 129), Intrinsics.pi__layout_web_embed);
            layoutIdByName.put(StringDecoder.decode(new byte[]{}, 186), Intrinsics.pi__layout_web_toolbar);
        }
    }
}
