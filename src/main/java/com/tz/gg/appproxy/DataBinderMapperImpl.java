/*
 * Binds four console layouts for this module. A layout resource id passes through layoutIds to one
 * of four local constants, the switch picks the expected tag for that constant, and the matching
 * binding class is built only when the root view's tag equals it. AppProxyLayoutKeys holds the
 * reverse lookup from tag key to resource id that getLayoutId reads. Both maps are filled in
 * static initialisers, so they are complete before any method runs.
 */
package com.tz.gg.appproxy;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.module.console.report.R;
import app.module.console.report.databinding.AdController;
import app.module.console.report.databinding.ConnectingCoroutine;
import app.module.console.report.databinding.NqdtLayoutConsoleBinding;
import app.module.console.report.databinding.ProgressObserver;
import app.util.format.message.LogFormatter;
import support.text.StringDecoder;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import support.text.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Four entries map each console layout's resource id to the constants 1 to 4; an id not listed
     * reads back as 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    private static final int LAYOUT_NQDTLAYOUTCONSOLE = 1;

    private static final int LAYOUT_PPPITEMCONSOLE = 2;

    private static final int LAYOUT_PPPLAYOUTCONSOLE = 3;

    private static final int LAYOUT_PPPLAYOUTCONSOLELIST = 4;

    static {
        layoutIds.put(R.layout.nqdt_layout_console, LAYOUT_NQDTLAYOUTCONSOLE);
        layoutIds.put(R.layout.ppp_item_console, LAYOUT_PPPITEMCONSOLE);
        layoutIds.put(R.layout.ppp_layout_console, LAYOUT_PPPLAYOUTCONSOLE);
        layoutIds.put(R.layout.ppp_layout_console_list, LAYOUT_PPPLAYOUTCONSOLELIST);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Only the base adapters mapper is added, so the returned list holds one entry despite the
        // capacity of 6.
        ArrayList<DataBinderMapper> result = new ArrayList<>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        // result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        // result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        // result.add(new com.vellafen.api.DataBinderMapperImpl());
        // result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String containVar) {
        // An unknown tag key gives null from the map, and the ternary returns 0 for it rather than
        // unboxing null.
        return AppProxyLayoutKeys.layoutKeys.get(containVar) != null ? AppProxyLayoutKeys.layoutKeys.get(containVar) : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        final int localizedLayoutId = layoutIds.get(layoutId);
        // A null or empty array, or a layout not in layoutIds, skips the tag check and returns
        // null.
        if (views != null && views.length != 0 && localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 50));
            }
            // A tagged first view of a known layout also ends in null, since no case here builds a
            // binding from several views.
            return null;
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        final int localizedLayoutId = layoutIds.get(layoutId);
        // Only ids registered in layoutIds reach the tag read; for all others this method returns
        // null without touching the view.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root view without a tag cannot be matched to any expected key, so it is rejected
            // before the switch.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 210));
            }
            // Each case compares the tag with its own decoded key and either builds one binding or
            // throws IllegalArgumentException carrying the tag; none of the four cases falls
            // through.
            switch(localizedLayoutId) {
                case  LAYOUT_NQDTLAYOUTCONSOLE: {
                    if ((StringDecoder.decode(new byte[]{}, 27))
                            .equals(tag)) {
                        return new NqdtLayoutConsoleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.concatDecoded(new byte[]{}, 11, new StringBuilder(), tag));
                }
                case  LAYOUT_PPPITEMCONSOLE: {
                    if ((StringDecoder.decode(new byte[]{}, 157))
                            .equals(tag)) {
                        // The ppp_item_console layout is bound by the AdController type.
                        return new AdController(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.joinDecoded(new byte[]{}, 54, new StringBuilder(), tag));
                }
                case  LAYOUT_PPPLAYOUTCONSOLE: {
                    if ((StringDecoder.decode(new byte[]{}, 219))
                            .equals(tag)) {
                        return new ProgressObserver(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.joinDecoded(new byte[]{}, 47, new StringBuilder(), tag));
                }
                case  LAYOUT_PPPLAYOUTCONSOLELIST: {
                    if ((StringDecoder.decode(new byte[]{}, 250))
                            .equals(tag)) {
                        return new ConnectingCoroutine(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.concatDecoded(new byte[]{}, 230, new StringBuilder(), tag));
                }
            }
            // Reached only for a positive local id outside 1 to 4, which layoutIds never holds.
            return null;
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id, so this mapper supplies no names for binding ids.
        return null;
    }

    /**
     * Maps layout tag keys to layout resource ids.
     */
    public static class AppProxyLayoutKeys {
        /**
         * Capacity 4 matches the four layouts put in below; each value is the same resource id
         * that is a key in layoutIds.
         */
        public static final HashMap<String, Integer> layoutKeys = new HashMap<>(4);

        static {
            layoutKeys.put(StringDecoder.decode(new byte[]{}, 88), R.layout.nqdt_layout_console);
            layoutKeys.put(StringDecoder.decode(new byte[]{}, 168),
                    R.layout.ppp_item_console);
            layoutKeys.put(StringDecoder.decode(new byte[]{}, 120), R.layout.ppp_layout_console);
            layoutKeys.put(StringDecoder.decode(new byte[]{}, 252),
                    R.layout.ppp_layout_console_list);
        }
    }
}
