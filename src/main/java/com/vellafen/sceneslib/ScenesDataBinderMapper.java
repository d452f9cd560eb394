package com.vellafen.sceneslib;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xhyandroidkl.ywqctstech.R;

import java.util.HashMap;

import app.lib.scenes.databinding.SceneHeaderReportBinding;
import app.modules.scenes.databinding.LandingHeaderNormalBinding;
import app.modules.scenes.databinding.LandingHeaderRecommendBinding;
import app.modules.scenes.databinding.ScenesFragmentTaskBinding;
import app.scenes.databinding.LandingHeaderDefaultBinding;
import app.scenes.databinding.LandingHeaderSpeedBinding;
import app.scenes.lib.databinding.ScenesAnimBinding;
import app.scenes.databinding.CoolDownFragmentBinding;
import app.core.scenes.databinding.ScenesFragmentJunkBinding;
import app.scenes.databinding.LandingBinding;
import app.scenes.databinding.OneKeyCleanBinding;
import app.scene.task.action.NewsContentBinding;
import app.wifi.home.menu.databinding.AliasName;
import app.ad.databinding.SimpleMediaAdBinding;
import app.wifi.home.menu.databinding.KeyItemBinding;
import app.home.databinding.WifiItemMenuCharaBinding;
import app.scenes.home.ui.databinding.NewsBinding;
import com.mc.cpyr.lib_common.databinding.ToolbarBinding;
import app.scenes.databinding.ItemHostDelayBinding;
import app.scenes.databinding.WifiDeviceBinding;
import com.app.scenes.databinding.NetworkCheckBinding;
import com.app.sceneslib.databinding.ScenesFragmentLandingHeaderNetworkCheckBinding;
import com.vellafen.sceneslib.databinding.ScenesLayoutApShareBinding;
import com.mc.cpyr.lib_common.databinding.UserWalletBinding;

/**
 * Data-binding mapper of the scene pages and the common header views: creates the binding of each
 * of their layouts inflated through DataBindingUtil. A layout's root view carries the tag
 * "layout/NAME_0", as the data-binding compiler writes it.
 */
public class ScenesDataBinderMapper extends DataBinderMapper {

    private static final SparseArray<String> TAGS = new SparseArray<>();

    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

    private static void put(int layoutId, String name) {
        String tag = "layout/" + name + "_0";
        TAGS.put(layoutId, tag);
        LAYOUT_IDS.put(tag, layoutId);
    }

    static {
        put(R.layout.scenes_fragment_scenes_anim, "scenes_fragment_scenes_anim");
        put(R.layout.scenes_fragment_task, "scenes_fragment_task");
        put(R.layout.scenes_fragment_landing_header_speed, "scenes_fragment_landing_header_speed");
        put(R.layout.scenes_fragment_landing_header_default, "scenes_fragment_landing_header_default");
        put(R.layout.scenes_fragment_landing_header_report, "scenes_fragment_landing_header_report");
        put(R.layout.scenes_fragment_landing_header_recommend, "scenes_fragment_landing_header_recommend");
        put(R.layout.scenes_fragment_landing_header_normal, "scenes_fragment_landing_header_normal");
        put(R.layout.libcommon_view_user_wallet, "libcommon_view_user_wallet");
        put(R.layout.libcommon_view_toolbar, "libcommon_view_toolbar");
        put(R.layout.scenes_fragment_cool_down, "scenes_fragment_cool_down");
        put(R.layout.scenes_fragment_junk, "scenes_fragment_junk");
        put(R.layout.scenes_fragment_landing_content_report, "scenes_fragment_landing_content_report");
        put(R.layout.scenes_fragment_landing_content_news, "scenes_fragment_landing_content_news");
        put(R.layout.scenes_fragment_landing_content_one_key_clean, "scenes_fragment_landing_content_one_key_clean");
        put(R.layout.wifi_item_menu_home, "wifi_item_menu_home");
        put(R.layout.wifi_item_menu_home_plus, "wifi_item_menu_home_plus");
        put(R.layout.mine_item_menu, "mine_item_menu");
        put(R.layout.mine_item_menu_apk, "mine_item_menu_apk");
        put(R.layout.mine_item_menu_detail, "mine_item_menu_detail");
        put(R.layout.wifi_item_menu_chara, "wifi_item_menu_chara");
        put(R.layout.wifi_item_menu_title, "wifi_item_menu_title");
        put(R.layout.scenes_fragment_landing_header_network_check, "scenes_fragment_landing_header_network_check");
        put(R.layout.scenes_fragment_network_check, "scenes_fragment_network_check");
        put(R.layout.scenes_fragment_security_check, "scenes_fragment_security_check");
        put(R.layout.scenes_fragment_network_test, "scenes_fragment_network_test");
        put(R.layout.scenes_item_wifi_device, "scenes_item_wifi_device");
        put(R.layout.scenes_item_host_delay, "scenes_item_host_delay");
        put(R.layout.scenes_layout_ap_share, "scenes_layout_ap_share");
        put(R.layout.scenes_item_home_footer, "scenes_item_home_footer");
        put(R.layout.scenes_item_security_check, "scenes_item_security_check");
        put(R.layout.scenes_fragment_envelope_test, "scenes_fragment_envelope_test");
        put(R.layout.scenes_activity_envelope_test, "scenes_activity_envelope_test");
        put(R.layout.cleanup_fragment_junk_detail, "cleanup_fragment_junk_detail");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String expected = TAGS.get(layoutId);
        if (expected == null) {
            return null;
        }
        Object tag = view.getTag();
        if (!expected.equals(tag)) {
            throw new IllegalArgumentException("The tag for " + expected + " is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.scenes_fragment_scenes_anim) {
            return new ScenesAnimBinding(view);
        } else if (layoutId == R.layout.scenes_fragment_task) {
            return new ScenesFragmentTaskBinding(view);
        } else if (layoutId == R.layout.scenes_fragment_landing_header_speed) {
            return new LandingHeaderSpeedBinding(view);
        } else if (layoutId == R.layout.scenes_fragment_landing_header_default) {
            return new LandingHeaderDefaultBinding(view);
        } else if (layoutId == R.layout.scenes_fragment_landing_header_report) {
            return new SceneHeaderReportBinding(view);
        } else if (layoutId == R.layout.scenes_fragment_landing_header_recommend) {
            return new LandingHeaderRecommendBinding(view);
        } else if (layoutId == R.layout.scenes_fragment_landing_header_normal) {
            return new LandingHeaderNormalBinding(view);
        } else if (layoutId == R.layout.scenes_fragment_cool_down) {
            return new CoolDownFragmentBinding(view);
        } else if (layoutId == R.layout.scenes_fragment_junk) {
            return new ScenesFragmentJunkBinding(view);
        } else if (layoutId == R.layout.cleanup_fragment_junk_detail) {
            return new app.core.scenes.databinding.ScanCleanFragmentJunkDetailBinding(view);
        } else if (layoutId == R.layout.scenes_fragment_landing_content_report) {
            return new LandingBinding(view);
        } else if (layoutId == R.layout.scenes_fragment_landing_content_news) {
            return new NewsContentBinding(view);
        } else if (layoutId == R.layout.scenes_fragment_landing_content_one_key_clean) {
            return new OneKeyCleanBinding(view);
        } else if (layoutId == R.layout.wifi_item_menu_home) {
            return new KeyItemBinding(view);
        } else if (layoutId == R.layout.wifi_item_menu_home_plus) {
            return new AliasName(view);
        } else if (layoutId == R.layout.mine_item_menu) {
            return new SimpleMediaAdBinding(view);
        } else if (layoutId == R.layout.mine_item_menu_apk) {
            return new SimpleMediaAdBinding(view);
        } else if (layoutId == R.layout.mine_item_menu_detail) {
            return new app.module.feature.mine.databinding.KeyItemBinding(view);
        } else if (layoutId == R.layout.wifi_item_menu_chara) {
            return new WifiItemMenuCharaBinding(view);
        } else if (layoutId == R.layout.wifi_item_menu_title) {
            return new NewsBinding(view);
        } else if (layoutId == R.layout.scenes_fragment_landing_header_network_check) {
            return new ScenesFragmentLandingHeaderNetworkCheckBinding(view);
        } else if (layoutId == R.layout.scenes_fragment_network_check) {
            return new NetworkCheckBinding(view);
        } else if (layoutId == R.layout.scenes_fragment_security_check) {
            return new app.scenes.feature.databinding.SecurityCheckBinding(view);
        } else if (layoutId == R.layout.scenes_fragment_network_test) {
            return new app.lib.scenes.databinding.NetworkTestBinding(view);
        } else if (layoutId == R.layout.scenes_item_wifi_device) {
            return new WifiDeviceBinding(view);
        } else if (layoutId == R.layout.scenes_item_host_delay) {
            return new ItemHostDelayBinding(view);
        } else if (layoutId == R.layout.scenes_layout_ap_share) {
            return new ScenesLayoutApShareBinding(view);
        } else if (layoutId == R.layout.scenes_item_home_footer) {
            return new app.scenes.databinding.HomeFooterBinding(view);
        } else if (layoutId == R.layout.scenes_item_security_check) {
            return new app.scenes.databinding.SecurityCheckBinding(view);
        } else if (layoutId == R.layout.scenes_fragment_envelope_test) {
            return new com.app.scenes.databinding.EnvelopeTestBinding(view);
        } else if (layoutId == R.layout.scenes_activity_envelope_test) {
            return new app.scenes.databinding.KeyItemBinding(view);
        } else if (layoutId == R.layout.libcommon_view_user_wallet) {
            return new UserWalletBinding(view);
        } else {
            return new ToolbarBinding(view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of these layouts has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // These layouts declare no variables.
        return null;
    }
}
