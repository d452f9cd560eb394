package app.ui.loading.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.state.LayoutIds;
import oo00ooOo.o00O0ooo.o0oO0O00_2;

public class LoadingLayoutBinding extends LoadingBindingBase {

    public static final SparseIntArray idIndexMap = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public LoadingLayoutBinding(o0oO0O00_2 context, View root) {
        Object[] bindings = mapBindings(context, root, 4, null, idIndexMap);
        super(context, root, 0, (FrameLayout) bindings[1], (FrameLayout) bindings[2], (ProgressBar) bindings[3]);
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(oo00ooOo.o00O0ooo.oO0oOooO.o0OOOoo.dataBinding, this);
        oO0O00OO();
    }

    /**
     * Marks every binding as dirty and requests a rebind.
     */
    @Override
    public void oO0O00OO() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        oO0OoOOo();
    }

    /**
     * @return <code>true</code> if we have pending bindings
     */
    @Override
    public boolean oo0Oo0() {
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
    public void oooOO0() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    static {
        idIndexMap.put(LayoutIds.ad_layout, 1);
        idIndexMap.put(LayoutIds.loading_layout, 2);
        idIndexMap.put(LayoutIds.loading_pb, 3);
    }
}
