/*
 * Resolves Android data-binding layouts for this module: a layout tag becomes a layout resource
 * id, and a layout id plus an inflated view becomes the matching generated binding class.
 * getLayoutId reads the tag table in LayoutIdLookup. getDataBinder first narrows the framework
 * layout id to a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag
 * before it constructs a binding. Both tables are filled once in static initializers and only read
 * afterwards. collectDependencies supplies the mappers of other modules, so layouts outside these
 * tables can be resolved by them; here such layouts yield null or 0.
 */
package com.vellafen.vest.green33wifi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.wifi.module.ui.databinding.ItemMenuHomeBinding;
import app.wifi.module.ui.databinding.IncludeRedEnvelopeHeaderBinding;
import app.wifi.module.ui.databinding.FragmentWifiHeaderBinding;
import app.wifi.module.ui.databinding.ItemMenuRecommendBinding;
import app.wifi.module.ui.databinding.ItemMenuHomePlusBinding;
import app.wifi.module.ui.databinding.ToolbarHeaderBinding;
import app.wifi.module.ui.databinding.ItemMenuCharaBinding;
import app.wifi.module.ui.databinding.ItemMenuTitleBinding;
import app.wifi.module.ui.databinding.FragmentHomeBinding;
import app.wifi.module.ui.databinding.OpenIncludeHeaderBinding;
import app.wifi.module.ui.databinding.ItemMenuHeaderBinding;
import app.wifi.module.ui.LayoutIds;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout numbers run from 1 to 11 because SparseIntArray.get returns 0 for a missing
     * key. getDataBinder treats any value above 0 as a layout this class owns, so none of these
     * constants may be 0 or negative.
     */
    private static final int LAYOUT_FRAGMENTHOME = 1;

    private static final int LAYOUT_FRAGMENTWIFIHEADER = 2;

    private static final int LAYOUT_INCLUDEREDENVELOPEHEADER = 3;

    private static final int LAYOUT_ITEMMENUCHARA = 4;

    private static final int LAYOUT_ITEMMENUHEADER = 5;

    private static final int LAYOUT_ITEMMENUHOME = 6;

    private static final int LAYOUT_ITEMMENUHOMEPLUS = 7;

    private static final int LAYOUT_ITEMMENURECOMMEND = 8;

    private static final int LAYOUT_ITEMMENUTITLE = 9;

    private static final int LAYOUT_OPENINCLUDEHEADER = 10;

    private static final int LAYOUT_TOOLBARHEADER = 11;

    /**
     * Keys are the resource ids in LayoutIds and values are the local constants above; the initial
     * capacity of 11 matches the eleven entries put below. The field is public and mutable, so any
     * write to it changes which layouts getDataBinder accepts.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

    static {
        // Each put pairs one resource id with one switch case. A layout added here also needs a
        // case in the single-view getDataBinder, otherwise its tag is checked and the method falls
        // through to return null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_fragment_wifi_header, LAYOUT_FRAGMENTWIFIHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_include_red_envelope_header, LAYOUT_INCLUDEREDENVELOPEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_item_menu_chara, LAYOUT_ITEMMENUCHARA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_item_menu_header, LAYOUT_ITEMMENUHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_item_menu_home, LAYOUT_ITEMMENUHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_item_menu_home_plus, LAYOUT_ITEMMENUHOMEPLUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_item_menu_recommend, LAYOUT_ITEMMENURECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_item_menu_title, LAYOUT_ITEMMENUTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_open_include_header, LAYOUT_OPENINCLUDEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_toolbar_header, LAYOUT_TOOLBARHEADER);
    }

    /**
     * Returns a fresh list of thirty mappers from the other modules the app links, with new
     * instances on each call. The capacity of 30 equals the number of adds, so the list never
     * grows, and its order is the order of the adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(30);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zalnenor.defaultweathercommon.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.cxs.dragonking.base.DataBinderMapperImpl());
        result.add(new com.dn.cxs.dragonking.weather.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.vellafen.baselib.DataBinderMapperImpl());
        result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
        result.add(new com.vellafen.datalib.DataBinderMapperImpl());
        result.add(new com.vellafen.gallery.DataBinderMapperImpl());
        result.add(new com.vellafen.module.cleanup.DataBinderMapperImpl());
        result.add(new com.vellafen.module.wifi.DataBinderMapperImpl());
        result.add(new com.vellafen.moduleclean.DataBinderMapperImpl());
        result.add(new com.vellafen.openlib.DataBinderMapperImpl());
        result.add(new com.vellafen.opensource.DataBinderMapperImpl());
        result.add(new com.vellafen.sceneslib.DataBinderMapperImpl());
        result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.kits.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        result.add(new com.tz.gg.zz.citypicker.DataBinderMapperImpl());
        result.add(new com.tz.gg.zz.nfs.DataBinderMapperImpl());
        return result;
    }

    /**
     * Looks a tag up in LayoutIdLookup.tagLayoutIds. The method returns 0 both for a null tag,
     * which is tested first, and for any tag missing from the table, so a caller cannot tell those
     * two cases apart.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The null test must come before unboxing, because unboxing a null Integer directly would
        // throw NullPointerException.
        Integer tmpVal = LayoutIdLookup.tagLayoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Multi-root variant. A null or empty array returns null at once. For a layout in
     * INTERNAL_LAYOUT_ID_LOOKUP, only the tag of view[0] is inspected, and a null tag throws
     * RuntimeException. With a tag present, or for any layout not in the table, the method returns
     * null, so no binding is built from an array here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        if(view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view[0].getTag();
            if(tag == null) {
                throw new RuntimeException(support.text.StringDecoder.decode(new byte[]{}, 242));
            }
        }
        return null;
    }

    /**
     * Single-root variant that builds the binding. For example, layoutId
     * LayoutIds.wifi_item_menu_home maps to 6, so the switch takes the LAYOUT_ITEMMENUHOME case.
     * It compares the view's tag with the decoded string and, when they are equal, returns new
     * ItemMenuHomeBinding(component, view). An unknown layoutId maps to 0, and the method returns
     * null without touching the view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The view is dereferenced only for known layouts, so a null view with a known
            // layoutId throws NullPointerException here.
            final Object tag = view.getTag();
            // A root without a tag cannot be matched to its layout, so the method throws
            // RuntimeException with a message from StringDecoder instead of returning null.
            if(tag == null) {
                throw new RuntimeException(support.text.StringDecoder.decode(new byte[]{}, 171));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTHOME: {
                    // Each case calls equals on the decoded string with the tag as argument, so a
                    // tag that is not an equal String never matches. A mismatch throws
                    // IllegalArgumentException with a message that LogFormatter builds with the
                    // tag passed in. A view inflated from the wrong layout therefore fails instead
                    // of producing a binding of the wrong type.
                    if (support.text.StringDecoder.decode(new byte[]{}, 34).equals(tag)) {
                        return new FragmentHomeBinding(component, view);
                    }
                    throw new IllegalArgumentException(app.util.format.message.LogFormatter.describeMismatch(new byte[]{}, 247, new StringBuilder(), tag));
                }
                // Each remaining case follows the same pattern: one expected tag, one binding
                // constructor and one exception on mismatch. Every case either returns or throws,
                // so none falls through to the next.
                case  LAYOUT_FRAGMENTWIFIHEADER: {
                    if (support.text.StringDecoder.decode(new byte[]{}, 6).equals(tag)) {
                        return new FragmentWifiHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException(app.util.format.message.LogFormatter.describeMismatch(new byte[]{}, 15, new StringBuilder(), tag));
                }
                case  LAYOUT_INCLUDEREDENVELOPEHEADER: {
                    if (support.text.StringDecoder.decode(new byte[]{}, 156).equals(tag)) {
                        return new IncludeRedEnvelopeHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException(app.util.format.message.LogFormatter.describeMismatch(new byte[]{}, 17, new StringBuilder(), tag));
                }
                case  LAYOUT_ITEMMENUCHARA: {
                    if (support.text.StringDecoder.decode(new byte[]{}, 47).equals(tag)) {
                        return new ItemMenuCharaBinding(component, view);
                    }
                    throw new IllegalArgumentException(app.util.format.message.LogFormatter.describeMismatch(new byte[]{}, 235, new StringBuilder(), tag));
                }
                case  LAYOUT_ITEMMENUHEADER: {
                    if (support.text.StringDecoder.decode(new byte[]{}, 142).equals(tag)) {
                        return new ItemMenuHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException(app.util.format.message.LogFormatter.formatMismatch(new byte[]{}, 26, new StringBuilder(), tag));
                }
                case  LAYOUT_ITEMMENUHOME: {
                    if (support.text.StringDecoder.decode(new byte[]{}, 166).equals(tag)) {
                        return new ItemMenuHomeBinding(component, view);
                    }
                    throw new IllegalArgumentException(app.util.format.message.LogFormatter.formatMismatch(new byte[]{}, 235, new StringBuilder(), tag));
                }
                case  LAYOUT_ITEMMENUHOMEPLUS: {
                    if (support.text.StringDecoder.decode(new byte[]{}, 18).equals(tag)) {
                        return new ItemMenuHomePlusBinding(component, view);
                    }
                    throw new IllegalArgumentException(app.util.format.message.LogFormatter.describeMismatch(new byte[]{}, 251, new StringBuilder(), tag));
                }
                case  LAYOUT_ITEMMENURECOMMEND: {
                    if (support.text.StringDecoder.decode(new byte[]{}, 4).equals(tag)) {
                        return new ItemMenuRecommendBinding(component, view);
                    }
                    throw new IllegalArgumentException(app.util.format.message.LogFormatter.formatMismatch(new byte[]{}, 183, new StringBuilder(), tag));
                }
                case  LAYOUT_ITEMMENUTITLE: {
                    if (support.text.StringDecoder.decode(new byte[]{}, 239).equals(tag)) {
                        return new ItemMenuTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException(app.util.format.message.LogFormatter.describeMismatch(new byte[]{}, 59, new StringBuilder(), tag));
                }
                case  LAYOUT_OPENINCLUDEHEADER: {
                    if (support.text.StringDecoder.decode(new byte[]{}, 15).equals(tag)) {
                        return new OpenIncludeHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException(app.util.format.message.LogFormatter.describeMismatch(new byte[]{}, 121, new StringBuilder(), tag));
                }
                case  LAYOUT_TOOLBARHEADER: {
                    if (support.text.StringDecoder.decode(new byte[]{}, 84).equals(tag)) {
                        return new ToolbarHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException(app.util.format.message.LogFormatter.formatMismatch(new byte[]{}, 34, new StringBuilder(), tag));
                }
            }
        }
        // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because with the current
        // table every positive value has a case.
        return null;
    }

    /**
     * Maps layout tags to layout resource ids.
     */
    public static class LayoutIdLookup {

        /**
         * Filled once in the static block below and read by getLayoutId. The keys are decoded tag
         * strings, and the values are the same LayoutIds resource ids that key
         * INTERNAL_LAYOUT_ID_LOOKUP, so an id resolved here can be passed straight to
         * getDataBinder.
         */
        public static final HashMap<String, Integer> tagLayoutIds;

        static {
            // The capacity of 11 is sized to the eleven entries. Under HashMap's default load
            // factor of 0.75, the threshold becomes 12 once the capacity is rounded to 16, so the
            // table is not resized. If two decoded keys were equal, the later put would replace
            // the earlier mapping.
            tagLayoutIds = new HashMap<>(11);
            tagLayoutIds.put(support.text.StringDecoder.decode(new byte[]{}, 88), LayoutIds.wifi_fragment_home);
            tagLayoutIds.put(support.text.StringDecoder.decode(new byte[]{}, 190), LayoutIds.wifi_fragment_wifi_header);
            tagLayoutIds.put(support.text.StringDecoder.decode(new byte[]{}, 83), LayoutIds.wifi_include_red_envelope_header);
            tagLayoutIds.put(support.text.StringDecoder.decode(new byte[]{}, 66), LayoutIds.wifi_item_menu_chara);
            tagLayoutIds.put(support.text.StringDecoder.decode(new byte[]{}, 101), LayoutIds.wifi_item_menu_header);
            tagLayoutIds.put(support.text.StringDecoder.decode(new byte[]{}, 73), LayoutIds.wifi_item_menu_home);
            tagLayoutIds.put(support.text.StringDecoder.decode(new byte[]{}, 242), LayoutIds.wifi_item_menu_home_plus);
            tagLayoutIds.put(support.text.StringDecoder.decode(new byte[]{}, 216), LayoutIds.wifi_item_menu_recommend);
            tagLayoutIds.put(support.text.StringDecoder.decode(new byte[]{}, 137), LayoutIds.wifi_item_menu_title);
            tagLayoutIds.put(support.text.StringDecoder.decode(new byte[]{}, 218), LayoutIds.wifi_open_include_header);
            tagLayoutIds.put(support.text.StringDecoder.decode(new byte[]{}, 72), LayoutIds.wifi_toolbar_header);
        }
    }
}
