/*
 * Holds the ad dialog layout's container and banner views. inflate builds the view and the binding
 * together, and the constructors map the views by id into a three-slot array whose slots 1 and 2
 * fill the fields.
 */
package app.ad.dialog.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import app.ad.dialog.R;
import app.ui.binding.generated.LayoutBinding;

/** Binding of the open_dialog_ad layout: the full-screen ad dialog, its ad container and its banner strip. */
public class OpenDialogAdBinding extends LayoutBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.ad_container, 1);
        VIEW_IDS.put(R.id.banner_view, 2);
    }

    public final FrameLayout adContainer;
    public final View bannerView;

    public OpenDialogAdBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private OpenDialogAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.adContainer = (FrameLayout) bindings[1];
        this.bannerView = (View) bindings[2];
    }

    public static OpenDialogAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The view is inflated without attaching and then added by hand. This keeps the binding
        // rooted at the layout's own view, because an inflater told to attach would return the
        // parent instead. A null root skips the add.
        View view = inflater.inflate(R.layout.open_dialog_ad, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new OpenDialogAdBinding(null, view);
    }
}
