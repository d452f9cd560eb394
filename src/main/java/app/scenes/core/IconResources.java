package app.scenes.core;

import com.xhyandroidkl.ywqctstech.R;

/** Icons of the scenes (R.drawable under a renamed holder): the network check (anti-freeloading) and cooling functions. */
public final class IconResources {
    public static final int ic_prevent_function = R.drawable.ic_prevent_function;
    public static final int ic_cooling_function = R.drawable.ic_cooling_function;

    private IconResources() {
    }
}
