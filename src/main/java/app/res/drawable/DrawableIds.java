package app.res.drawable;

import com.xhyandroidkl.ywqctstech.R;

/** Drawable resources of the city picker. */
public class DrawableIds {
    public static final int header_city_bg = R.drawable.header_city_bg;
    public static final int back_normal = R.drawable.back_normal;
}
