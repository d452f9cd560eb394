/*
 * Binds one console row to a ConsoleItem. setItem stores the item, sets bit 0x1 in the dirty flags
 * and asks the data-binding runtime for a rebind; invalidateAll does the same with 0x2. On the
 * next pass executeBindings takes and clears the flags under the object's lock. When either bit
 * was set, it writes the item's title and state text into the two TextViews, or null for both when
 * no item is set. The container and the two texts fill slots 0 to 2 of the inflated root.
 */
package app.module.console.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.xhyandroidkl.ywqctstech.R;

import app.console.list.AbsConsoleFragment;

/**
 * Binding of the console row layout (ppp_item_console): the row container shows its item's title
 * and state text.
 */
public class AdController extends ViewDataBinding {
    public final ViewGroup container;
    public final TextView titleView;
    public final TextView stateView;
    private AbsConsoleFragment.ConsoleItem item;
    /**
     * Starts at -1 so every bit is dirty until the first executeBindings; any non-zero value means
     * a rebind is pending.
     */
    private long dirtyFlags = -1L;

    public AdController(DataBindingComponent bindingComponent, View root) {
        // The count 3 sizes the slot array read in the private constructor; the setTag(null) calls
        // there clear the binding tags mapBindings used to place each view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private AdController(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (ViewGroup) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.stateView = (TextView) bindings[2];
        this.stateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static AdController inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.ppp_item_console, parent, attachToParent);
    }

    public AbsConsoleFragment.ConsoleItem getItem() {
        return item;
    }

    public void setItem(AbsConsoleFragment.ConsoleItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced; the 0x3 mask in
            // executeBindings still refreshes the text in either case.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The console module keeps no BR ids: its rows are set through setItem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Cleared inside the lock before the views are written, so a setItem during the write
            // sets a fresh bit and schedules another pass.
            dirtyFlags = 0;
        }
        if ((flags & 0x3L) != 0) {
            // Read once into a local so both texts come from the same item even if setItem runs
            // meanwhile.
            AbsConsoleFragment.ConsoleItem current = item;
            TextViewBindingAdapter.setText(titleView, current != null ? current.getTitle() : null);
            TextViewBindingAdapter.setText(stateView, current != null ? current.getStateText() : null);
        }
    }
}
