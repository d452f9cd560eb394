package app.core.scenes;

import com.xhyandroidkl.ywqctstech.R;

/** Icons of the scenes (R.drawable under a renamed holder): the horizontal-video and signal functions. */
public final class IconResources {
    public static final int ic_hortvideo_function = R.drawable.ic_hortvideo_function;
    public static final int ic_signalenhancement_function = R.drawable.ic_signalenhancement_function;

    private IconResources() {
    }
}
