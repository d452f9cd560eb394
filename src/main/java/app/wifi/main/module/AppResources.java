package app.wifi.main.module;

import com.xhyandroidkl.ywqctstech.R;

/** Layout of a row of the Wi-Fi network menu. */
public final class AppResources {
    public static final int wifi_item_dialog_menu = R.layout.wifi_item_dialog_menu;

    private AppResources() {
    }
}
