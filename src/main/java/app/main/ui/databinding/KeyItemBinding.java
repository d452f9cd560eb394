/*
 * Binds the full native ad layout. mapBindings fills an array with the views whose ids appear in
 * VIEW_IDS, and the private constructor casts each slot into its typed field.
 */
package app.main.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.xhyandroidkl.ywqctstech.R;

import app.ui.binding.generated.LayoutBinding;

/** Binding of the ad_render_full_native layout. */
public class KeyItemBinding extends LayoutBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 7 are used, which is why the
     * array size passed below is 8.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.ad_title, 1);
        VIEW_IDS.put(R.id.ad_body, 2);
        VIEW_IDS.put(R.id.ad_container, 3);
        VIEW_IDS.put(R.id.ad_image, 4);
        VIEW_IDS.put(R.id.ad_icon, 5);
        VIEW_IDS.put(R.id.ad_animation, 6);
        VIEW_IDS.put(R.id.ad_close, 7);
    }

    public final TextView titleView;
    public final TextView bodyView;
    public final ViewGroup container;
    public final ImageView imageView;
    public final ImageView iconView;
    public final LottieAnimationView animationView;
    public final ImageView closeView;

    public KeyItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and puts each view whose id is in VIEW_IDS
        // into its slot. A view missing from the layout leaves its slot null, so its field is null
        // too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private KeyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        // Each cast must match the view's real class, or construction throws ClassCastException.
        this.titleView = (TextView) bindings[1];
        this.bodyView = (TextView) bindings[2];
        this.container = (ViewGroup) bindings[3];
        this.imageView = (ImageView) bindings[4];
        this.iconView = (ImageView) bindings[5];
        this.animationView = (LottieAnimationView) bindings[6];
        // The slot indexes here must match VIEW_IDS. Changing one without the other puts the wrong
        // view in a field.
        this.closeView = (ImageView) bindings[7];
    }
}
