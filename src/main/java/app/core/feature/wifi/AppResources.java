package app.core.feature.wifi;

import com.xhyandroidkl.ywqctstech.R;

/** Layouts of the rows of the Wi-Fi list and of the connecting dialog. */
public final class AppResources {
    public static final int wifi_item_connecting = R.layout.wifi_item_connecting;
    public static final int wifi_item_wifi_state = R.layout.wifi_item_wifi_state;

    private AppResources() {
    }
}
