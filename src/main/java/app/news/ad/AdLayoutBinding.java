/*
 * Binds an ad layout made of a ConstraintLayout root and five child views that are found by id.
 * The binding has no variables, so its whole state is one dirty flag. invalidateAll sets that flag
 * and asks for a rebind, and executeBindings clears it.
 */
package app.news.ad;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.news.feed.home.R;

public class AdLayoutBinding extends ViewBindingBase {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so mapBindings is
     * given a size of 6: the root plus these five ids.
     */
    public static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_layout, 1);

        sViewsWithIds.put(R.id.ad_title_tv, 2);

        sViewsWithIds.put(R.id.ad_btn_tv, 3);

        sViewsWithIds.put(R.id.ad_logo_iv, 4);

        sViewsWithIds.put(R.id.ad_close_iv, 5);

    }

    public final ConstraintLayout mRootLayout;

    public long mDirtyFlags = -1L;

    public AdLayoutBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    // Views are mapped once and handed on to the real constructor.
    private AdLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {

        // The 0 is the number of observed local fields. The views are passed in the base
        // constructor's parameter order, not in slot order.
        super(bindingComponent, view, 0,

                (TextView) bindings[3],

                (ImageButton) bindings[5],

                (ImageView) bindings[4],

                (TextView) bindings[2],

                (FrameLayout) bindings[1]
        );

        mRootLayout = (ConstraintLayout) bindings[0];

        // Clears the root's tag once the root has been mapped.
        mRootLayout.setTag(null);
        // Stores this binding on the view under the dataBinding id so it can be looked up from the
        // view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 marks a full rebind as pending; hasPendingBindings reports true until
            // executeBindings resets the flag to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object o, int bindingId) {
        // No fields are observed (the count passed to super is 0), so no change can need a rebind.
        return false;
    }
}
