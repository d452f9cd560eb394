/*
 * Binding of a network row of the Wi-Fi list (wifi_item_wifi_info): the network's name and state,
 * its signal icon and the "more" button. Setting item shows the network's SSID and whether it is
 * connected or saved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.network.receiver.WifiInfo2;
import com.xhyandroidkl.ywqctstech.R;

public class WifiItemBinding extends ViewDataBinding {
    public final TextView ssidView;
    public final TextView stateView;
    public final ImageView signalIcon;
    public final ImageView actionIcon;
    private WifiInfo2 item;
    /**
     * Starts true, so hasPendingBindings reports a pass from construction on, even though the
     * constructor requests none.
     */
    private boolean dirty = true;

    public WifiItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ssidView = root.findViewById(R.id.item_wifi_info_ssid_tv);
        stateView = root.findViewById(R.id.item_wifi_info_state_tv);
        signalIcon = root.findViewById(R.id.item_wifi_info_signal_iv);
        actionIcon = root.findViewById(R.id.item_wifi_info_more_iv);
        // Stores this binding under the library's dataBinding id on the row's root; unlike the
        // dialog bindings, it leaves the plain tag as it is.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    public WifiInfo2 getItem() {
        return item;
    }

    public void setItem(WifiInfo2 item) {
        this.item = item;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any WifiInfo2 is taken, whatever the variableId; other values are refused.
        if (variable instanceof WifiInfo2) {
            setItem((WifiInfo2) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the item is read, so a setItem arriving mid-pass raises it
        // again and gets its own pass.
        synchronized (this) {
            dirty = false;
        }
        WifiInfo2 network = item;
        ssidView.setText(network == null ? null : network.getSsid());
        // Connected wins over saved. A network that is both connected and saved shows
        // wifi_state_connected, a saved-only one shows wifi_state_saved, and neither case, or no
        // item, gives 0. Resource ids are never 0, so 0 can stand for no label.
        int state = network == null ? 0
                : network.getConnected() ? R.string.wifi_state_connected
                : network.getSaved() ? R.string.wifi_state_saved : 0;
        // With no label, the state line is emptied and set GONE so it takes no space. Otherwise it
        // is made VISIBLE again, since an earlier pass may have hidden it.
        if (state == 0) {
            stateView.setText(null);
            stateView.setVisibility(View.GONE);
        } else {
            stateView.setText(state);
            stateView.setVisibility(View.VISIBLE);
        }
    }
}
