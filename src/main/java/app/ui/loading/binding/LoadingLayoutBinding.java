/*
 * Binds a loading layout that has no bound variables or expressions. The public constructor
 * collects the layout's views into an array through idIndexMap, then hands the ad container,
 * loading container and progress bar to the base class and keeps the root layout. It tags the root
 * view with this binding and marks it dirty. The dirtyFlags field tracks pending work, is guarded
 * by synchronizing on this, is set by invalidateAll and is cleared by executeBindings.
 */
package app.ui.loading.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.state.LayoutIds;
import androidx.databinding.DataBindingComponent;

public class LoadingLayoutBinding extends LoadingBindingBase {

    public static final SparseIntArray idIndexMap = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public LoadingLayoutBinding(DataBindingComponent context, View root) {
        // Four slots are mapped: slot 0 is the root layout and slots 1 to 3 are filled by the ids
        // in idIndexMap.
        this(context, root, mapBindings(context, root, 4, null, idIndexMap));
    }

    private LoadingLayoutBinding(DataBindingComponent context, View root, Object[] bindings) {
        super(context, root, 0, (FrameLayout) bindings[1], (FrameLayout) bindings[2], (ProgressBar) bindings[3]);
        // Minus one marks everything dirty until invalidateAll sets the single bit.
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view under the data binding id so it can later be found
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Marks every binding as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, one bit is enough, and any nonzero value counts as pending.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * @return <code>true</code> if we have pending bindings
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean result = false;
            if (dirtyFlags != 0) {
                result = true;
            }
            return result;
        }
    }

    // This layout has no bound expressions, so executing only clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and ignored, because nothing in the layout reads
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change never requests a rebind.
        return false;
    }


    static {
        // These slot numbers must match the casts in the private constructor; changing one means
        // changing the other.
        idIndexMap.put(LayoutIds.ad_layout, 1);
        idIndexMap.put(LayoutIds.loading_layout, 2);
        idIndexMap.put(LayoutIds.loading_pb, 3);
    }
}
