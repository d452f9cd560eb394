package app;

import com.xhyandroidkl.ywqctstech.R;

/** Icons of the scenes (R.drawable under a renamed holder): the single speed-up function icon. */
public final class IconResources {
    public static final int ic__signaloptimization_function = R.drawable.ic__signaloptimization_function;

    private IconResources() {
    }
}
