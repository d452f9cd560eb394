package app.res;

import com.xhyandroidkl.ywqctstech.R;

/** Layouts of the network rows of the Wi-Fi list and of the Wi-Fi detail page. */
public final class AppResources {
    public static final int wifi_item_wifi_info = R.layout.wifi_item_wifi_info;
    public static final int wifi_item_detail = R.layout.wifi_item_detail;

    private AppResources() {
    }
}
