package app.wifi.main.core;

import com.xhyandroidkl.ywqctstech.R;

/** Text colours of the Wi-Fi state views. */
public final class TextColorIds {
    public static final int OpenColorTextHint = R.color.OpenColorTextHint;
    public static final int WifiColorInfoConnectedText = R.color.WifiColorInfoConnectedText;

    private TextColorIds() {
    }
}
