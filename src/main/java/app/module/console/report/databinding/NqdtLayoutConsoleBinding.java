/*
 * Holds the views of the console page: inflate goes through DataBindingUtil with the console
 * layout. mapBindings fills two slots: the root in slot 0 and the recycler, found by its id, in
 * slot 1. The LayoutBinding base receives the whole slot array, and this class keeps only the
 * recycler, which the caller sets up itself.
 */
package app.module.console.report.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.xhyandroidkl.ywqctstech.R;

import app.ui.binding.generated.LayoutBinding;

/** Binding of the nqdt_layout_console layout: the console page with its list of rows. */
public class NqdtLayoutConsoleBinding extends LayoutBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slot 1 must match the index cast in the private constructor; the count 2 given to
        // mapBindings covers slots 0 and 1.
        VIEW_IDS.put(R.id.console_recycler, 1);
    }

    public final RecyclerView recyclerView;

    public NqdtLayoutConsoleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private NqdtLayoutConsoleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.recyclerView = (RecyclerView) bindings[1];
    }

    public static NqdtLayoutConsoleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.nqdt_layout_console, parent, attachToParent);
    }
}
