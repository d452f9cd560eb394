/*
 * Maps a layout resource id to the binding that wraps its inflated root, and a root tag back to
 * that layout id. getDataBinder turns the resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root's tag against the one expected string before it
 * builds the binding. getLayoutId runs the reverse lookup through InnerLayoutIdLookup. Both tables
 * list the same six layouts with matching tags; a layout missing from one of them resolves in one
 * direction only. Multi-view roots and variable ids are not handled, and those methods return
 * null.
 */
package com.xhyandroidkl.ywqctstech;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import app.ad.api.databinding.ApiActivityAdBinding;
import app.ads.ui.binding.CardBtnImageBinding;
import app.ads.ui.binding.MiniTileBinding;
import app.ads.ui.binding.TwoBtnImageBinding;
import app.main.ui.databinding.KeyItemBinding;
import app.ui.binding.generated.ProgressLayoutBinding;

/**
 * Data-binding mapper of the app module: creates the binding of each layout the app inflates
 * through DataBindingUtil whose module mapper the first commit does not hold (the app's own
 * layouts and the ad templates). A layout's root view carries the tag "layout/NAME_0", as the
 * data-binding compiler writes it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
     * mean "not one of these layouts".
     */
    private static final int LAYOUT_J44 = 1;

    private static final int LAYOUT_ADTMPLCARDBTNIMAGE = 2;

    private static final int LAYOUT_ADTMPLMINITILE = 3;

    private static final int LAYOUT_ADTMPLTWOBTNIMAGE = 4;

    private static final int LAYOUT_ADRENDERFULLNATIVE = 5;

    private static final int LAYOUT_APIACTIVITYAD = 6;

    /**
     * Keyed by R.layout id and valued by the local constants above; the capacity of 5 is only a
     * starting size, and the array grows to hold all six entries.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.j44, LAYOUT_J44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad__tmpl_card_btn_image, LAYOUT_ADTMPLCARDBTNIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad__tmpl_mini_tile, LAYOUT_ADTMPLMINITILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad__tmpl_two_btn_image, LAYOUT_ADTMPLTWOBTNIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_render_full_native, LAYOUT_ADRENDERFULLNATIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.api_activity_ad, LAYOUT_APIACTIVITYAD);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout that is not in the table, such as an id from another module, reads as 0, and
        // the method returns null to say this mapper has no binding for it.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag ties a root view to the layout it was inflated from, so an untagged view cannot
        // be matched and fails here.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            case LAYOUT_J44:
                // For R.layout.j44 the root must carry exactly "layout/j44_0"; any other tag, such
                // as one from a different layout, throws on the next line.
                if ("layout/j44_0".equals(tag)) {
                    return new ProgressLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for j44 is invalid. Received: " + tag);
            case LAYOUT_ADTMPLCARDBTNIMAGE:
                if ("layout/ad__tmpl_card_btn_image_0".equals(tag)) {
                    return new CardBtnImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for ad__tmpl_card_btn_image is invalid. Received: " + tag);
            case LAYOUT_ADTMPLMINITILE:
                if ("layout/ad__tmpl_mini_tile_0".equals(tag)) {
                    return new MiniTileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for ad__tmpl_mini_tile is invalid. Received: " + tag);
            case LAYOUT_ADTMPLTWOBTNIMAGE:
                if ("layout/ad__tmpl_two_btn_image_0".equals(tag)) {
                    return new TwoBtnImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for ad__tmpl_two_btn_image is invalid. Received: " + tag);
            case LAYOUT_ADRENDERFULLNATIVE:
                if ("layout/ad_render_full_native_0".equals(tag)) {
                    return new KeyItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for ad_render_full_native is invalid. Received: " + tag);
            case LAYOUT_APIACTIVITYAD:
                if ("layout/api_activity_ad_0".equals(tag)) {
                    return new ApiActivityAdBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for api_activity_ad is invalid. Received: " + tag);
        }
        // Every positive value the lookup holds has a case above, so this is reached only for a
        // local id without a case.
        return null;
    }

    /**
     * Null here means this mapper builds no binding from a list of root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of these layouts has a <merge> root.
        return null;
    }

    /**
     * A null or unknown tag gives 0, the same "not found" value the resource-id lookup uses.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A missing key gives null, which is turned into 0 rather than unboxed into a
        // NullPointerException.
        Integer layoutId = InnerLayoutIdLookup.LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Every id gives null, whatever its value.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // These layouts declare no variables.
        return null;
    }

    /**
     * As a nested holder class, its table is built on first use by getLayoutId, not when the
     * mapper class loads.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are the same tags getDataBinder checks, and values are R.layout ids that
         * INTERNAL_LAYOUT_ID_LOOKUP knows, so a tag found here also resolves to a binding there.
         */
        static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(5);

        static {
            LAYOUT_IDS.put("layout/j44_0", R.layout.j44);
            LAYOUT_IDS.put("layout/ad__tmpl_card_btn_image_0", R.layout.ad__tmpl_card_btn_image);
            LAYOUT_IDS.put("layout/ad__tmpl_mini_tile_0", R.layout.ad__tmpl_mini_tile);
            LAYOUT_IDS.put("layout/ad__tmpl_two_btn_image_0", R.layout.ad__tmpl_two_btn_image);
            LAYOUT_IDS.put("layout/ad_render_full_native_0", R.layout.ad_render_full_native);
            LAYOUT_IDS.put("layout/api_activity_ad_0", R.layout.api_activity_ad);
        }
    }
}
