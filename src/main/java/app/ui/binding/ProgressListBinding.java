/*
 * Abstract binding that holds a text view, a progress bar and a recycler view, plus a public
 * FieldHolder state field. Subclasses implement setState to accept a new holder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.prefs.model.FieldHolder;

public abstract class ProgressListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * This field is not final and starts as null; nothing in this class assigns it.
     */
    public FieldHolder state;
    public final TextView textView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView lottieAnimationView, TextView textView, ProgressBar progressBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setState(FieldHolder state);

}
