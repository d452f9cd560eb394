/*
 * Collects the drawable ids of the eight network-menu action icons as Java constants, one per
 * action, from speed-up to password connect.
 */
package app.wifi.main.module;

import com.xhyandroidkl.ywqctstech.R;

/** Icons of the actions of the Wi-Fi network menu. */
public final class WifiIconIds {
    /**
     * Each field name matches its drawable's name, so renaming a drawable means renaming the field
     * here too.
     */
    public static final int wifi_icon_pop_speed_up = R.drawable.wifi_icon_pop_speed_up;
    public static final int wifi_icon_pop_signal_boost = R.drawable.wifi_icon_pop_signal_boost;
    public static final int wifi_icon_pop_security = R.drawable.wifi_icon_pop_security;
    public static final int wifi_icon_pop_speed_test = R.drawable.wifi_icon_pop_speed_test;
    public static final int wifi_icon_pop_hotspot_info = R.drawable.wifi_icon_pop_hotspot_info;
    public static final int wifi_icon_pop_report_fishing = R.drawable.wifi_icon_pop_report_fishing;
    public static final int wifi_icon_pop_disconnect = R.drawable.wifi_icon_pop_disconnect;
    public static final int wifi_icon_pop_password_connect = R.drawable.wifi_icon_pop_password_connect;

    /**
     * A private constructor keeps this a constants-only holder.
     */
    private WifiIconIds() {
    }
}
