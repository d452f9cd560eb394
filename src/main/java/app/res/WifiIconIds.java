/*
 * Gives the ten signal icons of a Wi-Fi row constants outside R: five levels, 0 to 4 bars, for
 * open networks and five for secured ones.
 */
package app.res;

import com.xhyandroidkl.ywqctstech.R;

/** Signal icons of a network row: open (unlock) or secured (lock), from 0 (weakest) to 4 bars. */
public final class WifiIconIds {
    /**
     * The open-network icons; the suffix is the number of bars, so a chosen level must lie in 0 to
     * 4.
     */
    public static final int wifi_icon_signal_unlock_0 = R.drawable.wifi_icon_signal_unlock_0;
    public static final int wifi_icon_signal_unlock_1 = R.drawable.wifi_icon_signal_unlock_1;
    public static final int wifi_icon_signal_unlock_2 = R.drawable.wifi_icon_signal_unlock_2;
    public static final int wifi_icon_signal_unlock_3 = R.drawable.wifi_icon_signal_unlock_3;
    public static final int wifi_icon_signal_unlock_4 = R.drawable.wifi_icon_signal_unlock_4;
    /**
     * The secured-network icons, with the same five levels as the unlock set.
     */
    public static final int wifi_icon_signal_lock_0 = R.drawable.wifi_icon_signal_lock_0;
    public static final int wifi_icon_signal_lock_1 = R.drawable.wifi_icon_signal_lock_1;
    public static final int wifi_icon_signal_lock_2 = R.drawable.wifi_icon_signal_lock_2;
    public static final int wifi_icon_signal_lock_3 = R.drawable.wifi_icon_signal_lock_3;
    public static final int wifi_icon_signal_lock_4 = R.drawable.wifi_icon_signal_lock_4;

    /**
     * Private, so no code outside the class can create an instance.
     */
    private WifiIconIds() {
    }
}
