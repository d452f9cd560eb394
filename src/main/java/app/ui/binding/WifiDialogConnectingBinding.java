/*
 * Binding of wifi_dialog_connecting: finds the views by id; binding the state writes the SSID of
 * the network being joined into the text view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.xhyandroidkl.ywqctstech.R;

import app.network.receiver.WifiInfo2;
import app.prefs.model.FieldHolder;

public class WifiDialogConnectingBinding extends ProgressListBinding {
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x2. Bit 0x1
     * marks a new state and 0x2 a full rebind; executeBindings redraws when either bit is set.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public WifiDialogConnectingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (LottieAnimationView) root.findViewById(R.id.lottie_connecting),
                (TextView) root.findViewById(R.id.tv_ssid),
                (ProgressBar) root.findViewById(R.id.progress_bar),
                (RecyclerView) root.findViewById(R.id.recycler_view));
        // Drops the root's plain tag and stores this binding under the library's dataBinding id,
        // so the binding can be looked up from its root view.
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any FieldHolder is taken, whatever variableId comes with it; anything else is refused
        // with false.
        if (variable instanceof FieldHolder) {
            setState((FieldHolder) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setState(FieldHolder state) {
        this.state = state;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change inside the held value shows only after setState or
        // invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The flags are copied and cleared under the lock, so a setState arriving during the pass
        // raises 0x1 again and gets a pass of its own. For example, the flags are 0x2 after
        // construction and 0x3 after a setState; either value passes the 0x3 test.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 0x3L) != 0) {
            WifiInfo2 network = state == null ? null : state.getValue().get();
            textView.setText(network == null ? null : network.getSsid());
        }
    }
}
