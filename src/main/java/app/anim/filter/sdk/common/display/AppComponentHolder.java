package app.anim.filter.sdk.common.display;

import android.content.Context;

import com.xhyandroidkl.ywqctstech.R;

/** Resources of the city picker's display options. */
public class AppComponentHolder {

    /** Colour resource of the city picker's letter index. */
    public static int getColorRes(Context context) {
        return R.color.city_picker_letter;
    }
}
