/*
 * Re-exports the layout ids of the home header's items as constants, so callers can use them
 * without R.
 */
package app.scenes.home.ui;

import com.xhyandroidkl.ywqctstech.R;

/** Layouts of the home header's items. */
public final class LayoutIds {
    public static final int wifi_item_menu_header = R.layout.wifi_item_menu_header;
    public static final int wifi_item_menu_title = R.layout.wifi_item_menu_title;

    private LayoutIds() {
    }
}
