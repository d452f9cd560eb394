/*
 * Resolves this module's data-binding layouts. A static table turns a platform layout resource id
 * into a small local constant, and getDataBinder switches on that constant to build the matching
 * generated binding for a root view. Before building, the view's tag must be present and equal the
 * tag string expected for that layout, or an exception is thrown. getLayoutId goes the other way,
 * from a tag string to a layout resource id through LayoutIdLookup, and collectDependencies hands
 * back the mappers of other modules so their layouts can be resolved too.
 */
package com.vellafen.module.wifi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.module.wifi.ui.LayoutIds;
import app.ui.binding.DialogMenuItemBinding;
import app.ui.binding.LotteryWheelBinding;
import app.ui.binding.TitleContentBinding;
import app.ui.binding.WifiCardBinding;
import app.ui.binding.WifiDialogConnectingBinding;
import app.ui.binding.WifiDialogInputPasswordBinding2;
import app.ui.binding.WifiFragmentDetailBinding;
import app.ui.binding.WifiFragmentWifiListBinding;
import app.ui.binding.WifiIncludeBtnBinding;
import app.ui.binding.WifiItemConnectingBinding;
import app.ui.binding.WifiItemWifiInfoBinding;
import app.ui.binding.WifiItemWifiInfoMoreBinding;
import app.ui.binding.WifiItemWifiStateBinding;
import app.ui.binding.WifiMenuBinding;
import app.ui.binding.WifiViewFloatGoldBinding;
import app.ui.binding.WifiViewFloatLotteryBinding;
import app.util.format.message.LogFormatter;
import support.text.StringDecoder;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import support.text.StringDecoder;

/**
 * Holds no instance state; both lookup tables are static and filled once by static initializers
 * when their class loads, so every instance shares them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout constants run from 1 to 16 and must stay positive and distinct, because
     * SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as "not one of
     * this module's layouts".
     */
    private static final int LAYOUT_WIFIDIALOGCOMMON = 1;

    private static final int LAYOUT_WIFIDIALOGCONNECTING = 2;

    private static final int LAYOUT_WIFIDIALOGINPUTPASSWORD = 3;

    private static final int LAYOUT_WIFIDIALOGMENU = 4;

    private static final int LAYOUT_WIFIFRAGMENTDETAIL = 5;

    private static final int LAYOUT_WIFIFRAGMENTWIFILIST = 6;

    private static final int LAYOUT_WIFIINCLUDEBTN = 7;

    private static final int LAYOUT_WIFIITEMCONNECTING = 8;

    private static final int LAYOUT_WIFIITEMDETAIL = 9;

    private static final int LAYOUT_WIFIITEMDIALOGMENU = 10;

    private static final int LAYOUT_WIFIITEMWIFIINFO = 11;

    private static final int LAYOUT_WIFIITEMWIFIINFOMORE = 12;

    private static final int LAYOUT_WIFIITEMWIFISTATE = 13;

    private static final int LAYOUT_WIFIVIEWFLOATGOLD = 14;

    private static final int LAYOUT_WIFIVIEWFLOATLOTTERY = 15;

    /**
     * Adding a layout means a new constant here, a put in the static block below, a case in the
     * single-view getDataBinder and an entry in LayoutIdLookup; leaving out any of these makes
     * that layout resolve to null or 0.
     */
    private static final int LAYOUT_WIFIVIEWFLOATLOTTERYWHEEL = 16;

    /**
     * Keyed by layout resource id and valued by the local constant; sized for the 16 entries put
     * below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

    static {
        // Each put pairs a resource id with its constant; for example LayoutIds.wifi_include_btn
        // maps to 7, which the switch later turns into a WifiIncludeBtnBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_dialog_common, LAYOUT_WIFIDIALOGCOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_dialog_connecting, LAYOUT_WIFIDIALOGCONNECTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_dialog_input_password, LAYOUT_WIFIDIALOGINPUTPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_dialog_menu, LAYOUT_WIFIDIALOGMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_fragment_detail, LAYOUT_WIFIFRAGMENTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_fragment_wifi_list, LAYOUT_WIFIFRAGMENTWIFILIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_include_btn, LAYOUT_WIFIINCLUDEBTN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_item_connecting, LAYOUT_WIFIITEMCONNECTING);
        // Binding class names do not mirror layout names: wifi_item_detail maps to 9, whose case
        // builds TitleContentBinding, and wifi_dialog_common maps to 1, whose case builds
        // WifiCardBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_item_detail, LAYOUT_WIFIITEMDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_item_dialog_menu, LAYOUT_WIFIITEMDIALOGMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_item_wifi_info, LAYOUT_WIFIITEMWIFIINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_item_wifi_info_more, LAYOUT_WIFIITEMWIFIINFOMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_item_wifi_state, LAYOUT_WIFIITEMWIFISTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_view_float_gold, LAYOUT_WIFIVIEWFLOATGOLD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_view_float_lottery, LAYOUT_WIFIVIEWFLOATLOTTERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_view_float_lottery_wheel, LAYOUT_WIFIVIEWFLOATLOTTERYWHEEL);
    }

    /**
     * Returns a new list on each call, filled with a freshly created mapper of each other module
     * in the order written; the initial capacity of 30 equals the number of mappers added, so the
     * list does not need to grow.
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
        result.add(new com.vellafen.moduleclean.DataBinderMapperImpl());
        result.add(new com.vellafen.openlib.DataBinderMapperImpl());
        result.add(new com.vellafen.opensource.DataBinderMapperImpl());
        result.add(new com.vellafen.sceneslib.DataBinderMapperImpl());
        result.add(new com.test.calendar.DataBinderMapperImpl());
        result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.kits.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        result.add(new com.tz.gg.zz.citypicker.DataBinderMapperImpl());
        result.add(new com.tz.gg.zz.nfs.DataBinderMapperImpl());
        return result;
    }

    /**
     * Looks up a layout resource id by its tag name. A null tag and a name absent from
     * LayoutIdLookup both give 0, so callers must read 0 as "unknown layout" rather than as a
     * valid id.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The Integer is unboxed only after the null check, since unboxing a null Integer would
        // throw NullPointerException.
        Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    // Only validates the root tag; no binding of this module is built from several root views.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array gives null before anything else, so views[0] below is only read
        // when at least one view exists.
        if(views == null || views.length == 0) {
            return null;
        }
        // Layouts of other modules are absent from the table and read back as 0, which skips the
        // tag check and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; a missing tag throws instead of returning
            // null, so an untagged root of a known layout fails loudly.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{},43));
            }
        }
        return null;
    }

    /**
     * Builds the binding for one root view. A layout id outside this module yields null. For a
     * known id, a null tag throws RuntimeException, a tag that differs from the expected string
     * throws IllegalArgumentException whose message is built with the actual tag, and a match
     * returns a new binding wrapping the view and the given component.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // view is dereferenced without a null check, so a null view for a known layout id
            // throws NullPointerException; for an unknown id it is never touched.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{},39));
            }
            // Each constant from 1 to 16 has a case, and each case either returns or throws, so
            // the final return null is reached only for ids not in the table.
            switch(localizedLayoutId) {
                case  LAYOUT_WIFIDIALOGCOMMON: {
                    // equals is called on the expected string with the tag as its argument, so any
                    // tag that is not an equal String, including an object of another type, fails
                    // the match.
                    if(StringDecoder.decode(new byte[]{},6).equals(tag)) {
                        return new WifiCardBinding(bindingComponent, view);
                    }
                    // The exception message carries the actual tag, so a mismatch between layout
                    // and tag can be traced; no binding object is created on this path.
                    throw new IllegalArgumentException(LogFormatter.appendTag(new byte[]{},21, new StringBuilder(), tag));
                }
                case  LAYOUT_WIFIDIALOGCONNECTING: {
                    if(StringDecoder.decode(new byte[]{},48).equals(tag)) {
                        return new WifiDialogConnectingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.appendTag(new byte[]{},244, new StringBuilder(), tag));
                }
                case  LAYOUT_WIFIDIALOGINPUTPASSWORD: {
                    if(StringDecoder.decode(new byte[]{},177).equals(tag)) {
                        return new WifiDialogInputPasswordBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.appendTag(new byte[]{},196, new StringBuilder(), tag));
                }
                case  LAYOUT_WIFIDIALOGMENU: {
                    if(StringDecoder.decode(new byte[]{},197).equals(tag)) {
                        return new WifiMenuBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.appendTag(new byte[]{},101, new StringBuilder(), tag));
                }
                case  LAYOUT_WIFIFRAGMENTDETAIL: {
                    if(StringDecoder.decode(new byte[]{},224).equals(tag)) {
                        return new WifiFragmentDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.formatTag(new byte[]{},138, new StringBuilder(), tag));
                }
                case  LAYOUT_WIFIFRAGMENTWIFILIST: {
                    if(StringDecoder.decode(new byte[]{},121).equals(tag)) {
                        return new WifiFragmentWifiListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.appendTag(new byte[]{},3, new StringBuilder(), tag));
                }
                case  LAYOUT_WIFIINCLUDEBTN: {
                    if(StringDecoder.decode(new byte[]{},160).equals(tag)) {
                        return new WifiIncludeBtnBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.formatTag(new byte[]{},92, new StringBuilder(), tag));
                }
                case  LAYOUT_WIFIITEMCONNECTING: {
                    if(StringDecoder.decode(new byte[]{},18).equals(tag)) {
                        return new WifiItemConnectingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.formatTag(new byte[]{},82, new StringBuilder(), tag));
                }
                case  LAYOUT_WIFIITEMDETAIL: {
                    if(StringDecoder.decode(new byte[]{},5).equals(tag)) {
                        return new TitleContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.appendTag(new byte[]{},100, new StringBuilder(), tag));
                }
                case  LAYOUT_WIFIITEMDIALOGMENU: {
                    if(StringDecoder.decode(new byte[]{},16).equals(tag)) {
                        return new DialogMenuItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.appendTag(new byte[]{},37, new StringBuilder(), tag));
                }
                case  LAYOUT_WIFIITEMWIFIINFO: {
                    if(StringDecoder.decode(new byte[]{},197).equals(tag)) {
                        return new WifiItemWifiInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.appendTag(new byte[]{},36, new StringBuilder(), tag));
                }
                case  LAYOUT_WIFIITEMWIFIINFOMORE: {
                    if(StringDecoder.decode(new byte[]{},224).equals(tag)) {
                        return new WifiItemWifiInfoMoreBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.appendTag(new byte[]{},233, new StringBuilder(), tag));
                }
                case  LAYOUT_WIFIITEMWIFISTATE: {
                    if(StringDecoder.decode(new byte[]{},201).equals(tag)) {
                        return new WifiItemWifiStateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.formatTag(new byte[]{},51, new StringBuilder(), tag));
                }
                case  LAYOUT_WIFIVIEWFLOATGOLD: {
                    if(StringDecoder.decode(new byte[]{},45).equals(tag)) {
                        return new WifiViewFloatGoldBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.appendTag(new byte[]{},137, new StringBuilder(), tag));
                }
                case  LAYOUT_WIFIVIEWFLOATLOTTERY: {
                    if(StringDecoder.decode(new byte[]{},255).equals(tag)) {
                        return new WifiViewFloatLotteryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.formatTag(new byte[]{},58, new StringBuilder(), tag));
                }
                // Last case; a new layout needs its own case with the same return-or-throw shape
                // so that no known id falls through to null.
                case  LAYOUT_WIFIVIEWFLOATLOTTERYWHEEL: {
                    if(StringDecoder.decode(new byte[]{},147).equals(tag)) {
                        return new LotteryWheelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.formatTag(new byte[]{},13, new StringBuilder(), tag));
                }
            }
        }
        // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, leaving the
        // lookup to other mappers.
        return null;
    }

    /**
     * Nested holder whose map is filled by its own static block the first time getLayoutId reads
     * it, separately from the outer id table.
     */
    public static class LayoutIdLookup {

        /**
         * Keys are tag name strings and values are layout resource ids, the opposite direction to
         * INTERNAL_LAYOUT_ID_LOOKUP, which goes from resource id to local constant.
         */
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(16);
        static {
            // HashMap.put replaces an existing value, so if two keys were equal strings, only the
            // later resource id would be kept for that name.
            layoutIdsByName.put(StringDecoder.decode(new byte[]{},85), LayoutIds.wifi_dialog_common);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{},228), LayoutIds.wifi_dialog_connecting);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{},103), LayoutIds.wifi_dialog_input_password);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{},68), LayoutIds.wifi_dialog_menu);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{},191), LayoutIds.wifi_fragment_detail);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{},237), LayoutIds.wifi_fragment_wifi_list);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{},153), LayoutIds.wifi_include_btn);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{},203), LayoutIds.wifi_item_connecting);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{},17), LayoutIds.wifi_item_detail);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{},204), LayoutIds.wifi_item_dialog_menu);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{},154), LayoutIds.wifi_item_wifi_info);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{},48), LayoutIds.wifi_item_wifi_info_more);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{},180), LayoutIds.wifi_item_wifi_state);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{},161), LayoutIds.wifi_view_float_gold);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{},117), LayoutIds.wifi_view_float_lottery);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{},56), LayoutIds.wifi_view_float_lottery_wheel);
        }
    }
}
