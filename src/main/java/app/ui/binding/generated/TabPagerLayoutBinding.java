/*
 * Binds a layout holding a tab layout, a divider and a view pager. The public constructor maps the
 * root's views once into an array, and the private constructor casts and hands them out, then tags
 * the root and marks it dirty. invalidateAll, hasPendingBindings and executeBindings share
 * dirtyFlags under the instance lock.
 */
package app.ui.binding.generated;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.xhyandroidkl.ywqctstech.R;

import androidx.databinding.DataBindingComponent;
import support.binding.library.BindingTags;

public class TabPagerLayoutBinding extends AbstractTabPagerBinding {

    /**
     * Maps each child view id to its array slot: slot 1 is cast to the pager, 2 to the divider and
     * 3 to the tabs.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending; invalidateAll in the constructor changes the initial -1
     * to 1.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        viewIds.put(R.id.rfx, 1);
        viewIds.put(R.id.v_g, 2);
        viewIds.put(R.id.n6a, 3);
    }

    public TabPagerLayoutBinding(final DataBindingComponent bindingComponent, final View root) {
        // Four slots: slot 0 for the root layout plus the three ids in viewIds.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    // Receives the views mapped once from the root.
    private TabPagerLayoutBinding(final DataBindingComponent bindingComponent, final View root,
                                  final Object[] bindings) {
        super(bindingComponent, root,
                0, (TabLayout) bindings[3],
                (View) bindings[2],
                (ViewPager) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing the binding on the root view, keyed by BindingTags.dataBinding, lets it be
        // looked up from that view.
        root.setTag(BindingTags.dataBinding, this);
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
            // Clearing the flags is the whole rebind, so hasPendingBindings is false afterwards.
            this.dirtyFlags = 0;
        }
    }

}
