/*
 * Binding of the state row of the Wi-Fi list (wifi_item_wifi_state): why no networks are shown
 * (textView) and the button that mends it (actionButton).
 */
package app.core.feature.wifi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.xhyandroidkl.ywqctstech.R;

/**
 * Built by hand around an inflated row. It binds no variables, so its hooks report nothing
 * pending.
 */
public class RecycledItemBinding extends ViewDataBinding {
    public final TextView textView;
    public final Button actionButton;

    public RecycledItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null if the layout lacks either id, and the fields are then left
        // null without an error.
        textView = root.findViewById(R.id.item_wifi_state_tv);
        actionButton = root.findViewById(R.id.item_wifi_state_btn);
        // Stores this binding in the root's dataBinding tag, where DataBindingUtil.getBinding
        // looks it up.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller the variable id is unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
