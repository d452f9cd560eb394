/*
 * Binds the two-button image ad template's six views to typed fields. The static table gives each
 * view id a slot, the public constructor has the layout's views gathered into an array sized to
 * hold every slot, and the private constructor casts each slot to its field, so each field is set
 * once, at construction.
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

/** Binding of the ad__tmpl_two_btn_image layout. */
public class TwoBtnImageBinding extends LayoutBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots run 1 to 6 and slot 0 is never read. A new view needs the next free slot and a
        // larger array size below.
        VIEW_IDS.put(R.id.ad_title, 1);
        VIEW_IDS.put(R.id.ad_subtitle, 2);
        VIEW_IDS.put(R.id.ad_container, 3);
        VIEW_IDS.put(R.id.ad_image, 4);
        VIEW_IDS.put(R.id.ad_label, 5);
        VIEW_IDS.put(R.id.ad_button, 6);
    }

    public final TextView title;
    public final TextView subtitle;
    public final ViewGroup container;
    public final ImageView image;
    public final TextView label;
    public final TextView button;

    public TwoBtnImageBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 7 fits the highest slot, 6 (6 + 1 = 7); a smaller size would leave slots out
        // of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private TwoBtnImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.title = (TextView) bindings[1];
        this.subtitle = (TextView) bindings[2];
        this.container = (ViewGroup) bindings[3];
        this.image = (ImageView) bindings[4];
        this.label = (TextView) bindings[5];
        // The button is read as a TextView, so the ad_button view must be a TextView or a subclass
        // of it.
        this.button = (TextView) bindings[6];
    }
}
