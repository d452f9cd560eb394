package app.scene;

import com.xhyandroidkl.ywqctstech.R;

/** Icons of the scenes (R.drawable under a renamed holder): the junk clean function. */
public final class IconResources {
    public static final int ic_garbagecleaning_function = R.drawable.ic_garbagecleaning_function;

    private IconResources() {
    }
}
