/*
 * Binds a Wi-Fi menu layout to a WifiInfo2. setMenuState stores the object and raises bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings consumes either bit to write the SSID, a connection
 * icon, a status string and its colour. The dirty field is read and cleared under the object's
 * lock, so a bit set by a concurrent setter is either seen by the current pass or left for the
 * next one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.network.receiver.WifiInfo2;
import app.wifi.main.core.IdRes;
import app.wifi.main.core.TextColorIds;
import app.wifi.main.core.WifiIconIds;

public class WifiMenuBinding extends WifiMenuLayoutBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The title layout, recycler and cancel button are found by id and land in slots 4 to 6 of
        // the seven-slot array, matching the casts handed to the superclass constructor.
        sViewsWithIds.put(IdRes.menu_title_layout, 4);
        sViewsWithIds.put(IdRes.menu_recycler, 5);
        sViewsWithIds.put(IdRes.menu_cancel_tv, 6);
    }
    // views
    public final ConstraintLayout rootLayout;

    public WifiMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private WifiMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[6], (TextView) bindings[1], (RecyclerView) bindings[5], (ImageView) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[4]);
        
        this.ssidView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView.setTag(null);
        
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and is kept separate from the state bit 0x1, so
                // both paths pass the 0x3 mask in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMenuState(WifiInfo2 MenuState) {
        // The reference is stored before the flag is raised, so any rebind triggered by the flag
        // reads the new object.
        this.wifiInfo = MenuState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed in one locked step, so bits set after this point stay in the
        // field for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WifiInfo2 menuState = wifiInfo;
        boolean menuState_isConnected = false;
        java.lang.String menuStateSsid = null;
        java.lang.String menuStateStatusText = null;
        int menuStateTextColor = 0;
        android.graphics.drawable.Drawable menuStateIcon = null;

        // Mask 0x3 covers bit 0x1 from setMenuState and bit 0x2 from invalidateAll. For example,
        // after setMenuState alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the views are
        // refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null menu state leaves ssid null and connected false, so the views get the
                // not-connected icon, colour and text, and a null SSID.
                if (menuState != null) {
                    // read menuState.ssid
                    menuStateSsid = menuState.getSsid();
                    // read menuState.connected
                    menuState_isConnected = menuState.getConnected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(menuState_isConnected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                if((dirtyFlags & 0x3L) != 0) {
                    // The colour is resolved through statusView: the connected-text colour when
                    // connected, otherwise the hint colour.
                    menuStateTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(statusView, menuState_isConnected ? TextColorIds.WifiColorInfoConnectedText : TextColorIds.OpenColorTextHint);
                    // The icon is loaded with iconView's context from one of two WifiIconIds
                    // values, chosen by the same connection flag.
                    menuStateIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), menuState_isConnected ? WifiIconIds.wifi_icon_connected : WifiIconIds.wifi_icon_unconnect);
                    // The status text comes from oOoOO0, called with one of two byte arrays and
                    // its own int argument; the connection flag chooses which pair is used.
                    menuStateStatusText = menuState_isConnected
                            ? support.text.StringDecoder.oOoOO0(new byte[]{-109, 36, -106, 126, -63, 95, -71, 55, -110}, 118)
                            : support.text.StringDecoder.oOoOO0(new byte[]{66, -34, 116, -100, 35, -67, 91, -43, 112}, 164);
                }
        }
        // All view writes sit under the same mask, so a pass with neither bit set leaves the four
        // views untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ssidView, menuStateSsid);
            this.iconView.setImageDrawable(menuStateIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, menuStateStatusText);
            this.statusView.setTextColor(menuStateTextColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            setMenuState((WifiInfo2) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
