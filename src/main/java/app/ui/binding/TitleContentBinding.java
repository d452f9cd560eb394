/*
 * Binds a LabeledEntry's title and content to two text views. setItemState stores the entry and
 * raises bit 0x1, and invalidateAll sets bit 0x2. executeBindings swaps the flags out under the
 * lock and writes both strings when either bit was set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.prefs.model.LabeledEntry;

public class TitleContentBinding extends NewsBinding {
    // dirty flag
    public long dirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public TitleContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots are requested with no include table and no id map. The private constructor
        // reads slot 0 as the root layout and slots 1 and 2 as the two text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TitleContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2], (TextView) bindings[1]);
        
        this.titleView.setTag(null);
        this.contentView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItemState(LabeledEntry ItemState) {
        // The entry is assigned before the flag, so a rebind that the flag triggers already sees
        // this entry.
        this.item = ItemState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        long dirtyFlags = 0;
        // Copying and clearing in one locked block means a setItemState call that arrives after
        // this point raises bit 0x1 again, and the next pass picks it up.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LabeledEntry itemState = item;
        java.lang.String itemStateTitle = null;
        java.lang.String itemStateContent = null;

        // A null entry leaves both strings null, so null is passed to both text setters instead of
        // skipping them. For example, after invalidateAll with no entry set, the flags are 0x2 and
        // both views receive null.
        if ((dirtyFlags & 0x3L) != 0 && itemState != null) {
            itemStateContent = itemState.content;
            itemStateTitle = itemState.title;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemStateTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, itemStateContent);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (8 == variableId) {
            setItemState((LabeledEntry) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
