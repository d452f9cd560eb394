/*
 * Binds the card-with-image ad template's views to typed fields. The static table gives each view
 * id a slot number. The public constructor gathers the layout's views into an array by that table,
 * and the private one casts each slot to its field.
 */
package app.ads.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.xhyandroidkl.ywqctstech.R;

import app.ui.binding.generated.LayoutBinding;

/** Binding of the ad__tmpl_card_btn_image layout. */
public class CardBtnImageBinding extends LayoutBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots start at 1 and must stay below the array size the constructor passes; slot 0 is
        // never read into a field here.
        VIEW_IDS.put(R.id.ad_title, 1);
        VIEW_IDS.put(R.id.ad_subtitle, 2);
        VIEW_IDS.put(R.id.ad_container, 3);
        VIEW_IDS.put(R.id.ad_image, 4);
    }

    public final TextView title;
    public final TextView subtitle;
    public final ViewGroup container;
    public final ImageView image;

    public CardBtnImageBinding(DataBindingComponent bindingComponent, View root) {
        // An array size of 5 covers the highest slot, 4 (4 + 1 = 5).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private CardBtnImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        // Each cast needs a view of that type under the mapped id; any other type throws
        // ClassCastException when the binding is built.
        this.title = (TextView) bindings[1];
        this.subtitle = (TextView) bindings[2];
        this.container = (ViewGroup) bindings[3];
        this.image = (ImageView) bindings[4];
    }
}
