package app.wifi.main.core;

import com.xhyandroidkl.ywqctstech.R;

/** Icons for a connected and a not connected Wi-Fi network. */
public final class WifiIconIds {
    public static final int wifi_icon_connected = R.drawable.wifi_icon_connected;
    public static final int wifi_icon_unconnect = R.drawable.wifi_icon_unconnect;

    private WifiIconIds() {
    }
}
