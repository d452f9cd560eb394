package app.res.core.ui.drawable.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Colour lookup of the city picker. */
public class AdController {

    /** The colour value of resource {@code colorRes}. */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
