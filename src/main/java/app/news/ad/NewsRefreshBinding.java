/*
 * Binds a layout whose ConstraintLayout root holds a swipe-refresh layout, a recycler and an
 * included error layout. The included layout's binding sits in slot 1 and is the only observed
 * local field (id 0). invalidateAll, setLifecycleOwner, hasPendingBindings and executeBindings
 * each also act on the included binding, which keeps the parent and child in step. A change
 * reported by the included binding sets bit 0 of the dirty flags.
 */
package app.news.ad;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.appcompat.widget.refresh.recycler.XRecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.news.feed.home.R;

public class NewsRefreshBinding extends BindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray sViewsWithIds;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0,
                new String[]{},
                new int[]{},
                new int[]{R.layout.news_layout_error});

        // Slots 2 and 3 are the id'd views; slot 0 is the root and slot 1 the included binding, so
        // mapBindings is given a size of 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);

        sViewsWithIds.put(R.id.refresh_recycler, 3);

    }

    // Bit 0: the included error layout changed; bit 1: a full rebind was requested.
    public long mDirtyFlags = -1L;

    public NewsRefreshBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, sViewsWithIds));
    }

    // Views are mapped once and handed on, so the included layout is bound only once.
    private NewsRefreshBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {

        // The 1 is the observed-field count and matches the single case handled in onFieldChange.
        super(bindingComponent, view, 1,

                (NewsLayoutErrorBinding) bindings[1],

                (XSwipeRefreshLayout) bindings[2],

                (XRecyclerView) bindings[3],

                (ConstraintLayout) bindings[0]
        );

        // Links the included binding to this one as its container when it was mapped.
        ViewDataBinding rootDataBinding = rootBinding;
        if (null != rootDataBinding) {
            setContainedBinding(rootDataBinding);
        }

        rootView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is bit 1, a full rebind; the included binding is invalidated as well so both
            // redraw together.
            mDirtyFlags = 2L;
        }
        rootBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        rootBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        // Work pending only in the included layout still counts as pending here.
        if (rootBinding.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the included binding's pending work after this binding's flags are cleared.
        executeBindingsOn(rootBinding);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object o, int bindingId) {

        // Only field id 0, the included error binding, is observed; any other id returns false.
        switch (localFieldId) {

            case 0: {
                return onChangeLayoutError((NewsLayoutErrorBinding) o, bindingId);
            }
        }
        return false;
    }

    private boolean onChangeLayoutError(NewsLayoutErrorBinding layoutError, int bindingId) {

        switch (bindingId) {

            // For example, flags at 0 after executeBindings become 1, and returning true asks for
            // a rebind.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }
}
