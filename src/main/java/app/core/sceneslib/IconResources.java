package app.core.sceneslib;

import com.xhyandroidkl.ywqctstech.R;

/** Icons of the scenes (R.drawable under a renamed holder): the hotspot share, Wi-Fi safety and QQ speed-up functions. */
public final class IconResources {
    public static final int ic_hotspot_function = R.drawable.ic_hotspot_function;
    public static final int ic__safe_function = R.drawable.ic__safe_function;
    public static final int ic_qq_function = R.drawable.ic_qq_function;

    private IconResources() {
    }
}
