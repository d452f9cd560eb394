package app.network.wifi.connect;

import com.xhyandroidkl.ywqctstech.R;

/** Layouts of the Wi-Fi connect dialogs. */
public final class AppResources {
    public static final int wifi_dialog_input_password = R.layout.wifi_dialog_input_password;

    private AppResources() {
    }
}
