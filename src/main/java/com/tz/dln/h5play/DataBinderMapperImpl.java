/*
 * Resolves data-binding layouts for one module. A layout resource id is translated through
 * layoutIds into a local constant, and the single-view getDataBinder then checks the root view's
 * tag against an expected key before building an H5DrawEpBinding. getLayoutId goes the other way,
 * turning a tag key into a resource id through H5LayoutKeys. collectDependencies lists the mappers
 * of other modules next to this one.
 */
package com.tz.dln.h5play;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.module.h5.play.R;
import app.module.h5.play.databinding.H5DrawEpBinding;
import app.util.format.message.LogFormatter;
import support.text.StringDecoder;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import support.text.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are layout resource ids and values are the local LAYOUT_ constants; SparseIntArray.get
     * yields 0 for an unregistered id, which both getDataBinder methods treat as not belonging to
     * this mapper.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    private static final int LAYOUT_H5DRAWEP = 1;

    static {
        layoutIds.put(R.layout_h5_draw_ep, LAYOUT_H5DRAWEP);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 matches the seven mappers added below, and each call creates new
        // instances.
        ArrayList<DataBinderMapper> result = new ArrayList<>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String containVar) {
        // HashMap.get returns null for an unknown key, so the check turns an unrecognised tag into
        // 0 instead of failing on unboxing; the map is looked up twice.
        return H5LayoutKeys.layoutKeys.get(containVar) != null ? H5LayoutKeys.layoutKeys.get(containVar) : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        final int localizedLayoutId = layoutIds.get(layoutId);
        // Only a non-empty view array for a registered layout reaches the tag check; a null or
        // empty array, or an id missing from layoutIds, returns null.
        if (views != null && views.length != 0 && localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 148));
            }
            // A registered layout with a tagged first view still yields null here, because no
            // layout is built from several root views.
            return null;
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        final int localizedLayoutId = layoutIds.get(layoutId);
        // For example, a layout id never put into layoutIds gives 0 and goes straight to the final
        // null, with no tag read.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 144));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_H5DRAWEP: {
                    // The tag must equal the decoded key exactly; a view with a different tag
                    // makes this layout throw with that tag in the message instead of returning
                    // null.
                    if ((StringDecoder.decode(new byte[]{}, 254))
                            .equals(tag)) {
                        return new H5DrawEpBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.joinDecoded(new byte[]{}, 66, new StringBuilder(), tag));
                }
            }
            // Reached only for a positive local id that no case handles, which the single entry in
            // layoutIds does not produce.
            return null;
        }
        return null;
    }

    /**
     * Maps layout tag keys to layout resource ids.
     */
    public static class H5LayoutKeys {
        public static final HashMap<String, Integer> layoutKeys = new HashMap<>(1);

        static {
            layoutKeys.put(StringDecoder.decode(new byte[]{}, 45), R.layout_h5_draw_ep);
        }
    }
}
