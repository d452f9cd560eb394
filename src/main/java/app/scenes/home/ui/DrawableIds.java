package app.scenes.home.ui;

import com.xhyandroidkl.ywqctstech.R;

/** Backgrounds of the home header's items: the first item and the others. */
public final class DrawableIds {
    public static final int bg_header_item_one = R.drawable.bg_header_item_one;
    public static final int bg_header_item_two = R.drawable.bg_header_item_two;

    private DrawableIds() {
    }
}
