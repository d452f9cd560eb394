package app.module.core.res;

import com.xhyandroidkl.ywqctstech.R;

/** Colour resources of the float countdown (com.vellafen.module.wifi.widget.FloatCountdownView). */
public class Color {
    public static final int white = R.color.white;
    public static final int red = R.color.red;
}
