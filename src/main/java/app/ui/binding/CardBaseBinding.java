/*
 * Abstract binding of the common Wi-Fi dialog card (wifi_dialog_common): a title, a message and
 * the included button row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xhyandroidkl.ywqctstech.R;

public abstract class CardBaseBinding extends ViewDataBinding {
    /** The included button row (layout_buttons). */
    public final AliasName includeBinding;
    public final TextView tvMessage;
    public final TextView tvTitle;

    public CardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AliasName layoutButtons, TextView tvMessage, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // The included button row is stored as includeBinding, and getLayoutButtons returns the
        // same object under the layout's include name.
        this.includeBinding = layoutButtons;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    public AliasName getLayoutButtons() {
        return includeBinding;
    }

    /**
     * Inflates wifi_dialog_common through DataBindingUtil and casts the result to this type. If
     * the layout's generated binding is not a CardBaseBinding, the cast throws ClassCastException
     * here. With attachToRoot false, the view is built but not added to root.
     */
    public static CardBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.wifi_dialog_common, root, attachToRoot);
    }
}
