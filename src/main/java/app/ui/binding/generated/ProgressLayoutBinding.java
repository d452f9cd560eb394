/*
 * Binds a layout holding a progress bar, three text views and an image view. The public
 * constructor maps the root's views once into an array, and the private constructor casts and
 * hands them out, then tags the root and marks it dirty. invalidateAll, hasPendingBindings and
 * executeBindings share dirtyFlags under the instance lock.
 */
package app.ui.binding.generated;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.xhyandroidkl.ywqctstech.R;

import androidx.databinding.DataBindingComponent;
import support.binding.library.BindingTags;

public class ProgressLayoutBinding extends AbstractProgressBinding {

    /**
     * Maps each child view id to its slot in the bindings array; for example, slot 1 is later cast
     * to the progress bar.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending; the constructor's invalidateAll replaces the initial -1
     * with 1.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        viewIds.put(R.id.otb, 1);
        viewIds.put(R.id.htv, 2);
        viewIds.put(R.id.rca, 3);
        viewIds.put(R.id.ojk, 4);
        viewIds.put(R.id.vsc, 5);
    }

    public ProgressLayoutBinding(final DataBindingComponent bindingComponent, final View root) {
        // Six slots: slot 0 for the root layout plus the five ids in viewIds.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    // Receives the views mapped once from the root.
    private ProgressLayoutBinding(final DataBindingComponent bindingComponent, final View root,
                                  final Object[] bindings) {
        super(bindingComponent, root,
                0, (TextView) bindings[5],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (ProgressBar) bindings[1],
                (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing the binding on the root view, keyed by BindingTags.dataBinding, lets it be
        // looked up from that view.
        root.setTag(BindingTags.dataBinding, this);
        // Sets the dirty flag and asks ViewDataBinding to schedule the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Reports every variable id as handled but stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object,
                                 final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a rebind does here, so hasPendingBindings returns false
            // afterwards.
            this.dirtyFlags = 0;
        }
    }

}
