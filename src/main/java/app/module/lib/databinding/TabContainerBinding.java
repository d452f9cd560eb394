/*
 * Holds the tab bar and the fragment container of the tab layout. inflate creates the root
 * unattached, adds it to the parent only when asked, and builds the binding directly from it.
 * mapBindings puts the root in slot 0 and the two views, found by id, in slots 1 and 2.
 */
package app.module.lib.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.xhyandroidkl.ywqctstech.R;

import app.ui.binding.generated.LayoutBinding;

/** Binding of the tab_container layout: the tab bar and the container that holds the tab's fragment. */
public class TabContainerBinding extends LayoutBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tab_bar, 1);
        // These indices must match the casts in the private constructor; the count 3 in
        // mapBindings covers slots 0 to 2.
        VIEW_IDS.put(R.id.container, 2);
    }

    public final LinearLayout tabBar;
    public final FrameLayout container;

    public TabContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private TabContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.tabBar = (LinearLayout) bindings[1];
        this.container = (FrameLayout) bindings[2];
    }

    public static TabContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand; with attachToParent true, parent must be
        // non-null, or addView throws.
        View root = inflater.inflate(R.layout.tab_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TabContainerBinding(null, root);
    }
}
