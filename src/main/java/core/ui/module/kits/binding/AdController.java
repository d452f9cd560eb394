/*
 * Binds the kits_item_tab layout: the public constructor has mapBindings collect the tagged views
 * into an array, and the private constructor casts the array's slots into typed fields.
 */
package core.ui.module.kits.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.xhyandroidkl.ywqctstech.R;

import app.ui.binding.generated.LayoutBinding;

/** Binding of the kits_item_tab layout: a bottom tab with icon, title, red dot and badge count. */
public class AdController extends LayoutBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root and gets no field of
     * its own.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tab_root, 0);
        VIEW_IDS.put(R.id.tab_icon, 1);
        VIEW_IDS.put(R.id.tab_title, 2);
        VIEW_IDS.put(R.id.tab_dot_badge, 3);
        VIEW_IDS.put(R.id.tab_badge_text, 4);
    }

    public final ImageView icon;
    public final TextView titleView;
    public final ImageView dotBadge;
    public final TextView badgeText;

    public AdController(DataBindingComponent bindingComponent, View root) {
        // 5 is the array length, so it must exceed the highest slot in VIEW_IDS, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private AdController(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.icon = (ImageView) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.dotBadge = (ImageView) bindings[3];
        this.badgeText = (TextView) bindings[4];
    }
}
