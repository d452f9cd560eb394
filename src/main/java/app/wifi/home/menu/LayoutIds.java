/*
 * Exposes the two home-menu row layouts as Java constants, one for the plain row and one for the
 * plus row.
 */
package app.wifi.home.menu;

import com.xhyandroidkl.ywqctstech.R;

/** Layouts of the home menu's items. */
public final class LayoutIds {
    public static final int wifi_item_menu_home = R.layout.wifi_item_menu_home;
    public static final int wifi_item_menu_home_plus = R.layout.wifi_item_menu_home_plus;

    private LayoutIds() {
    }
}
