/*
 * Abstract binding of the loading layout: an ad container, the loading container and its progress
 * bar.
 */
package app.ui.loading.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBindingBase extends ViewDataBinding {
    public final FrameLayout adLayout;
    public final FrameLayout loadingLayout;
    public final ProgressBar loadingPb;

    public LoadingBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout adLayout, FrameLayout loadingLayout, ProgressBar loadingPb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.loadingLayout = loadingLayout;
        this.loadingPb = loadingPb;
    }
}
