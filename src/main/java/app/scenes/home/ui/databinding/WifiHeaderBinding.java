/*
 * Binding of the home Wi-Fi header (wifi_fragment_wifi_header): connection state, network name, subtitle,
 * the scan and settings buttons and the grid of header items.
 */
package app.scenes.home.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xhyandroidkl.ywqctstech.R;

/**
 * Holds the header views the mapper binds for wifi_fragment_wifi_header; all of them are found
 * once from the root in the constructor.
 */
public class WifiHeaderBinding extends ViewDataBinding {
    public final TextView connectState;
    public final TextView connectTitle;
    public final TextView subtitle;
    public final TextView scanButton;
    public final TextView settingsButton;
    /**
     * The binding only finds this grid; it sets no adapter and no layout manager on it.
     */
    public final RecyclerView recyclerView;

    public WifiHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The binding component comes from the mapper and is handed on to the base class, and zero
        // observed fields are declared.
        super(bindingComponent, root, 0);
        connectState = root.findViewById(R.id.home_header_connect_state);
        connectTitle = root.findViewById(R.id.home_header_connect_title);
        subtitle = root.findViewById(R.id.home_header_subtitle);
        scanButton = root.findViewById(R.id.home_header_scan_button);
        settingsButton = root.findViewById(R.id.home_header_settings_button);
        recyclerView = root.findViewById(R.id.home_header_recycler);
        // Stores this binding on the root under the library's binding id so that
        // DataBindingUtil.getBinding can return it for this view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for every id, so a call through shared binding code changes nothing; header state
        // has to be written into the TextViews directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty, matching hasPendingBindings returning false, so executePendingBindings does nothing.
     */
    @Override
    protected void executeBindings() {
    }
}
