/*
 * Maps the ad page layout's two views into typed fields. The public constructor gathers the views
 * listed in VIEW_IDS into a three-slot array, and the private one casts slots 1 and 2 into the
 * fields.
 */
package app.ad.api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.xhyandroidkl.ywqctstech.R;

import app.ui.binding.generated.LayoutBinding;

/** Binding of the api_activity_ad layout: the full-screen ad page. */
public class ApiActivityAdBinding extends LayoutBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Each value is the array slot that view lands in, and it must match the index the private
        // constructor reads.
        VIEW_IDS.put(R.id.splash_container, 1);
        VIEW_IDS.put(R.id.ad_bar, 2);
    }

    public final FrameLayout splashContainer;
    public final View adBar;

    public ApiActivityAdBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private ApiActivityAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.splashContainer = (FrameLayout) bindings[1];
        this.adBar = (View) bindings[2];
    }
}
