package app.main.scenes;

import com.xhyandroidkl.ywqctstech.R;

/** Icons of the scenes (R.drawable under a renamed holder): the network speed test function. */
public final class IconResources {
    public static final int ic_velocity_function = R.drawable.ic_velocity_function;

    private IconResources() {
    }
}
