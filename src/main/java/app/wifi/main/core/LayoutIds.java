package app.wifi.main.core;

import com.xhyandroidkl.ywqctstech.R;

/** Layouts of the Wi-Fi module that other layouts include. */
public final class LayoutIds {
    public static final int wifi_include_btn = R.layout.wifi_include_btn;

    private LayoutIds() {
    }
}
