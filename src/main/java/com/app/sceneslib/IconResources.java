package com.app.sceneslib;

import com.xhyandroidkl.ywqctstech.R;

/** Icons of the scenes (the one-key speed-up function icon). */
public final class IconResources {
    public static final int ic__mobilacceleration_function = R.drawable.ic__mobilacceleration_function;

    private IconResources() {
    }
}
