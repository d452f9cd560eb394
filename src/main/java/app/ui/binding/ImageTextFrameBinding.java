/*
 * Abstract binding for an image, a text and a frame layout, with a public TypedEntry itemState
 * field. The views are fixed in the constructor, and subclasses implement setItemState to accept a
 * new entry.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.prefs.model.TypedEntry;

public abstract class ImageTextFrameBinding extends ViewDataBinding {
    public TypedEntry itemState;
    public final TextView textView;
    public final ImageView imageView;
    public final FrameLayout frameLayout;

    public ImageTextFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textView, ImageView imageView, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
    }

    public abstract void setItemState(TypedEntry state);

}
