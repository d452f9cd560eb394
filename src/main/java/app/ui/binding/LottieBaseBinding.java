/*
 * Abstract binding base for layouts with a Lottie view and a tip text. It passes only the
 * component, root and field count on to ViewDataBinding, and it holds a constant DEFAULT_VALUE of
 * 0.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.xhyandroidkl.ywqctstech.R;

public abstract class LottieBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public LottieBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tipTv, LottieAnimationView lotte) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /** Inflates the floating lottery wheel (wifi_view_float_lottery_wheel). */
    public static LottieBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.wifi_view_float_lottery_wheel, root, attachToRoot);
    }
}
