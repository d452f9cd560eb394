/*
 * Abstract binding of the included Wi-Fi page header: a frame holding a toolbar.
 */
package app.wifi.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class WifiIncludeBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final Toolbar toolbar;

    public WifiIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
    }
}
