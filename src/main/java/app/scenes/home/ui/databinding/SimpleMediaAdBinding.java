/*
 * Binding of a home header grid item (wifi_item_menu_header): its background, icon, title and description,
 * and the item it shows.
 */
package app.scenes.home.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.config.model2.ParcelableState;
import com.xhyandroidkl.ywqctstech.R;

public class SimpleMediaAdBinding extends ViewDataBinding {
    /**
     * The search by id includes root itself, so this can be the root view or a descendant of it.
     */
    public final View layoutRoot;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvDesc;
    /**
     * This is only stored: setting it neither redraws the icon and texts nor marks any bindings
     * pending, so callers must update those views as well.
     */
    private ParcelableState item;

    public SimpleMediaAdBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields are declared, so no field change in the layout is watched.
        super(bindingComponent, root, 0);
        layoutRoot = root.findViewById(R.id.home_menu_header_root);
        ivIcon = root.findViewById(R.id.home_menu_header_icon);
        tvTitle = root.findViewById(R.id.home_menu_header_title);
        tvDesc = root.findViewById(R.id.home_menu_header_desc);
        // Tags the root with this binding under the data-binding library's id, which is the tag
        // DataBindingUtil.getBinding reads, so the binding can be recovered from the item view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    public void setItem(ParcelableState item) {
        this.item = item;
    }

    public ParcelableState getItem() {
        return item;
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
        // Every variable id is refused here, so a generic setVariable call has no effect; the item
        // must be set through setItem.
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
