package app.modules.sceneslib;

import com.xhyandroidkl.ywqctstech.R;

/** Icons of the scenes (R.drawable under a renamed holder): the lag speed-up function. */
public final class IconResources {
    public static final int ic_slowoptimization_function = R.drawable.ic_slowoptimization_function;

    private IconResources() {
    }
}
