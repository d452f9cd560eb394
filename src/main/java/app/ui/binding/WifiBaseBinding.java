/*
 * Binding of the Wi-Fi network menu dialog (wifi_dialog_menu) as the dialog reaches it: the
 * network shown in the title row (info), the list of actions (recyclerView) and the cancel button
 * (closeButton). Inflates the layout and binds it as WifiMenuBinding does.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.network.receiver.WifiInfo2;
import com.xhyandroidkl.ywqctstech.R;

public class WifiBaseBinding extends WifiMenuBinding {

    public WifiBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static WifiBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new WifiBaseBinding(null, inflater.inflate(R.layout.wifi_dialog_menu, parent, attachToParent));
    }

    public WifiInfo2 getInfo() {
        return wifiInfo;
    }

    public void setInfo(WifiInfo2 info) {
        setMenuState(info);
    }

    public RecyclerView getRecyclerView() {
        return menuRecycler;
    }

    public Button getCloseButton() {
        return menuCancelTv;
    }
}
