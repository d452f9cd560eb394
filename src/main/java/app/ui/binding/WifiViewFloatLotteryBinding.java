/*
 * Binds wifi_view_float_lottery: the floating lottery icon. Only its image is bound; no variables.
 */
package app.ui.binding;

import android.view.View;

import com.xhyandroidkl.ywqctstech.R;

public class WifiViewFloatLotteryBinding extends SingleImageBinding {

    public WifiViewFloatLotteryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Only the image view is found by id; the other three arguments are null.
        super(bindingComponent, root, 0, root.findViewById(R.id.image_view), null, null, null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Always false, so executePendingBindings runs no pass, and executeBindings has nothing to do
     * anyway.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable is refused, since none is bound.
        return false;
    }

    /**
     * Returns false for every field change, and no field is observed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
