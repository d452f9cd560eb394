/*
 * Abstract binding of the Wi-Fi dialog button row (wifi_include_btn): a positive and a negative
 * button with a divider between them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AliasName extends ViewDataBinding {
    public final TextView btnNegative;
    public final TextView btnPositive;
    public final View divider;

    public AliasName(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnNegative, TextView btnPositive, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.divider = divider;
    }
}
