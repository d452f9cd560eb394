/*
 * Abstract binding base that keeps only the first image view of the four views its constructor
 * receives. DEFAULT_VALUE is a constant 0 assigned in a static block.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xhyandroidkl.ywqctstech.R;

public abstract class SingleImageBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView imageView;

    static {
        DEFAULT_VALUE = 0;
    }

    public SingleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, ImageView ignoreView, ImageView testView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    /** Inflates the floating lottery icon (wifi_view_float_lottery). */
    public static SingleImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.wifi_view_float_lottery, root, attachToRoot);
    }
}
