package com.app.scenelib;

import com.xhyandroidkl.ywqctstech.R;

/** Icons of the scenes (R.drawable under a renamed holder): the network acceleration function. */
public final class IconResources {
    public static final int ic_networkacceleration_function = R.drawable.ic_networkacceleration_function;

    private IconResources() {
    }
}
