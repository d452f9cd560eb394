package app.res.core.ui.drawable;

import com.xhyandroidkl.ywqctstech.R;

/** Colour resources of the city picker. */
public class ColorIds {
    public static final int black = R.color.black;
}
