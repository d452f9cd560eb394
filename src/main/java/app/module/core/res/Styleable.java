/*
 * Re-exports the float countdown's attribute array and the index of its default-text attribute,
 * for reading that attribute from a TypedArray.
 */
package app.module.core.res;

import com.xhyandroidkl.ywqctstech.R;

/** Attributes of the float countdown (com.vellafen.module.wifi.widget.FloatCountdownView). */
public class Styleable {
    public static final int[] FloatCountdownView = R.styleable.FloatCountdownView;
    public static final int FloatCountdownView_floatDefaultText = R.styleable.FloatCountdownView_floatDefaultText;
}
