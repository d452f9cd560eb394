/*
 * Abstract binding base that keeps only the first image view of the four views its constructor
 * receives. DEFAULT_VALUE is a constant 0 assigned in a static block.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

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
}
