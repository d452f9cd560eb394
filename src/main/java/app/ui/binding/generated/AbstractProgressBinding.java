/*
 * Base binding for a layout with a progress bar. The subclass maps the views and passes them in,
 * and only the progress bar is kept as a field.
 */
package app.ui.binding.generated;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractProgressBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    /**
     * The three text views and the image view are accepted here but not stored.
     */
    public AbstractProgressBinding(final Object dataBindingComponent, final View root,
                                   final int localFieldCount, final TextView vsc,
                                   final ImageView rca, final TextView ojk,
                                   final ProgressBar progressBar, final TextView htv) {
        super(dataBindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
    }
}
