/*
 * Binds the small-tile ad template's title, subtitle, icon and label to typed fields. The static
 * table maps each view id to a slot, the public constructor has the views gathered into an array
 * by it, and the private constructor casts each slot to its field.
 */
package app.ads.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.xhyandroidkl.ywqctstech.R;

import app.ui.binding.generated.LayoutBinding;

/** Binding of the ad__tmpl_mini_tile layout. */
public class MiniTileBinding extends LayoutBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slot numbers here run 1 to 4, so they must stay below the size of 5 passed below.
        VIEW_IDS.put(R.id.ad_title, 1);
        VIEW_IDS.put(R.id.ad_subtitle, 2);
        VIEW_IDS.put(R.id.ad_icon, 3);
        VIEW_IDS.put(R.id.ad_label, 4);
    }

    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;
    public final TextView label;

    public MiniTileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private MiniTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.title = (TextView) bindings[1];
        this.subtitle = (TextView) bindings[2];
        // The ad_icon view must be an ImageView; a view of any other type there makes this cast
        // throw ClassCastException.
        this.icon = (ImageView) bindings[3];
        this.label = (TextView) bindings[4];
    }
}
