/*
 * Binds a dialog menu item layout that has an icon and a name text and carries no variables. The
 * constructor maps the views, tags the root with this binding and marks it dirty. executeBindings
 * only clears that mark.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.wifi.main.core.IdRes;

public class DialogMenuItemBinding extends ImageTextBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The icon goes to slot 1 and the name text to slot 2, matching the casts handed to
        // ImageTextBinding; slot 0 is the root layout.
        sViewsWithIds.put(IdRes.item_dialog_menu_iv, 1);
        sViewsWithIds.put(IdRes.item_dialog_menu_name_tv, 2);
    }
    // dirty flag
    public long dirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public DialogMenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogMenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1], (TextView) bindings[2]);
        
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, so hasPendingBindings reports true from construction
                // until the first executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change notice is ignored and causes no rebind.
        return false;
    }
}
