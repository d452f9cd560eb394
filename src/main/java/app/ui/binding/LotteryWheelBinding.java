/*
 * Binds a layout that holds a Lottie animation and a tip text view and has no bound variables.
 * Construction maps the views, tags the root with this binding and marks everything dirty.
 * executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.wifi.main.core.IdRes;

public class LotteryWheelBinding extends LottieBaseBinding {
    /**
     * Each view id maps to a slot in the bindings array: the Lottie view goes to slot 1 and the
     * tip text to slot 2, while slot 0 holds the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdRes.lottery_wheel_lottie, 1);
        sViewsWithIds.put(IdRes.lottery_tip_tv, 2);
    }
    // dirty flag
    public long dirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public LotteryWheelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 3 views, and the private constructor reads that array by
        // index, so these slot numbers must match the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LotteryWheelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2], (LottieAnimationView) bindings[1]);
        
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class uses, so hasPendingBindings reports true
                // from construction until executeBindings zeroes it.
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
        return false;
    }
}
