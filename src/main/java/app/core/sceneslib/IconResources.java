package app.core.sceneslib;

import com.xhyandroidkl.ywqctstech.R;

/** Icons of the scenes (R.drawable under a renamed holder): the hotspot share function. */
public final class IconResources {
    public static final int ic_hotspot_function = R.drawable.ic_hotspot_function;

    private IconResources() {
    }
}
