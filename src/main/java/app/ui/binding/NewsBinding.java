/*
 * Abstract binding of the Wi-Fi detail item layout (wifi_item_detail): a title and a content text
 * bound to a LabeledEntry held in item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.prefs.model.LabeledEntry;

public abstract class NewsBinding extends ViewDataBinding {
    public final TextView contentView;
    public final TextView titleView;
    protected LabeledEntry item;

    public NewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView contentView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.titleView = titleView;
    }

    public abstract void setItemState(LabeledEntry item);

    public LabeledEntry getItem() {
        return item;
    }

    public void setItem(LabeledEntry item) {
        setItemState(item);
    }
}
