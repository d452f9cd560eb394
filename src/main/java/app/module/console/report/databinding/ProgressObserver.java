/*
 * Holds the views of the console page with a switch: inflate goes through DataBindingUtil with the
 * ppp_layout_console layout. mapBindings fills three slots, the root in slot 0, the recycler in
 * slot 1 and the check box in slot 2, the last two found by their ids. The LayoutBinding base
 * receives the slot array; the caller sets up the list and reads or listens to the check box.
 */
package app.module.console.report.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.xhyandroidkl.ywqctstech.R;

import app.ui.binding.generated.LayoutBinding;

/** Binding of the ppp_layout_console layout: the console page with its list of rows and a switch. */
public class ProgressObserver extends LayoutBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.console_recycler, 1);
        // Indices 1 and 2 must match the casts in the private constructor, and the count 3 given
        // to mapBindings covers slots 0 to 2.
        VIEW_IDS.put(R.id.console_check, 2);
    }

    public final RecyclerView recyclerView;
    public final CheckBox checkBox;

    public ProgressObserver(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private ProgressObserver(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.recyclerView = (RecyclerView) bindings[1];
        this.checkBox = (CheckBox) bindings[2];
    }

    public static ProgressObserver inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.ppp_layout_console, parent, attachToParent);
    }
}
