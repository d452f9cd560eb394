package app;

import com.xhyandroidkl.ywqctstech.R;

/** Icons of the scenes (R.drawable under a renamed holder): the single speed-up and QQ clean function icons. */
public final class IconResources {
    public static final int ic__signaloptimization_function = R.drawable.ic__signaloptimization_function;
    public static final int ic_qq_function = R.drawable.ic_qq_function;

    private IconResources() {
    }
}
