/*
 * Binds a card layout that includes a separate button layout. The static include table tells
 * mapBindings to place that include's binding in slot 1, and the constructor links it back to this
 * binding. invalidateAll, setLifecycleOwner, hasPendingBindings and executeBindings each forward
 * to the included binding, so the card and its include refresh together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.wifi.main.core.IdRes;
import app.wifi.main.core.LayoutIds;

public class WifiCardBinding extends CardBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // One include is declared at root index 0: a single layout tag, target slot 1 and the
        // layout resource wifi_include_btn.
        sIncludes.setIncludes(0
            , new String[] {support.text.StringDecoder.oOoOO0(new byte[]{-29, -118, -20, -123, -38, -77, -35, -66, -46,
                -89, -61, -90, -7, -101, -17, -127}, 148)}
            , new int[] {1}
            , new int[] {LayoutIds.wifi_include_btn});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.common_title_tv, 2);
        sViewsWithIds.put(IdRes.common_content_tv, 3);
    }
    // views
    public final ConstraintLayout rootLayout;

    public WifiCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WifiCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single case 0 handled in onFieldChange.
        super(bindingComponent, root, 1
                , (AliasName) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        // link the included layout's binding back to this one
        ViewDataBinding includeBinding = this.includeBinding;
        if (includeBinding != null) {
            // Setting mContainingBinding makes the included binding route its rebind requests
            // through this card instead of scheduling its own.
            setContainedBinding(includeBinding);
        }

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // The include is invalidated too, so a full refresh of the card also reruns the included
        // layout's bindings.
        includeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner, so the card and its include observe under one
        // lifecycle.
        includeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for the card, even when the card's own
        // flags are zero.
        if (includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeMenu((AliasName) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenu(AliasName Menu, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other id returns false and leaves the
        // flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
        // The flags are cleared and the include's pending bindings are run; the card itself writes
        // no view values.
        includeBinding.executePendingBindings();
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
