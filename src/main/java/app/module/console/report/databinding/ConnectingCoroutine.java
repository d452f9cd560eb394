/*
 * Binds the console list page's title and exposes its RecyclerView for the caller to fill.
 * setTitle stores the string, sets bit 0x1 and requests a rebind; invalidateAll sets the flags to
 * 0x2 and requests one too. executeBindings copies and clears the flags under the lock. When
 * either bit is set, it writes the title into the title view, where null clears the text. Nothing
 * here binds the list: the recycler is only found and handed out.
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
import androidx.recyclerview.widget.RecyclerView;

import android.util.SparseIntArray;

import com.xhyandroidkl.ywqctstech.R;

/**
 * Binding of the console list page (ppp_layout_console_list): a title bound to setTitle and the
 * list of console rows.
 */
public class ConnectingCoroutine extends ViewDataBinding {
    /**
     * Maps the recycler's view id to slot 2, so mapBindings places it by id; the count 3 passed
     * with it covers slots 0 to 2.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.console_recycler, 2);
    }

    public final TextView titleView;
    public final RecyclerView recyclerView;
    private String title;
    /**
     * -1 marks every bit dirty until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ConnectingCoroutine(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private ConnectingCoroutine(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ConnectingCoroutine inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.ppp_layout_console_list, parent, attachToParent);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending 0x1 rather than adding to it; the 0x3 mask below treats both
            // bits alike.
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
        // The console module keeps no BR ids: the title is set through setTitle.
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
            // Cleared under the lock before the text is written, so a setTitle that lands
            // meanwhile schedules a fresh pass.
            dirtyFlags = 0;
        }
        if ((flags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
        }
    }
}
