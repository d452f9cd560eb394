/*
 * Abstract binding of the Wi-Fi menu dialog (wifi_dialog_menu): a title row showing the network's
 * SSID, connection icon and status, the menu list and a cancel button. The network is held in
 * wifiInfo.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.network.receiver.WifiInfo2;

public abstract class WifiMenuLayoutBinding extends ViewDataBinding {
    public final Button menuCancelTv;
    public final TextView ssidView;
    public final RecyclerView menuRecycler;
    public final ImageView iconView;
    public final TextView statusView;
    public final LinearLayout menuTitleLayout;
    protected WifiInfo2 wifiInfo;

    public WifiMenuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button menuCancelTv, TextView ssidView, RecyclerView menuRecycler, ImageView iconView,
            TextView statusView, LinearLayout menuTitleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuCancelTv = menuCancelTv;
        this.ssidView = ssidView;
        this.menuRecycler = menuRecycler;
        this.iconView = iconView;
        this.statusView = statusView;
        this.menuTitleLayout = menuTitleLayout;
    }

    public abstract void setMenuState(WifiInfo2 wifiInfo);
}
