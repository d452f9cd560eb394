/*
 * Binding of wifi_dialog_input_password: finds the views by id; binding the dialog writes the
 * network's SSID into the title.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.xhyandroidkl.ywqctstech.R;

import app.network.dialog.WifiPasswordDialog2;
import app.network.receiver.WifiInfo2;

public class WifiDialogInputPasswordBinding2 extends WifiDialogInputPasswordBinding {
    /**
     * Starts fully set, but the constructor's invalidateAll replaces it with 0x2, so a first pass
     * is pending before any dialog is set. Bit 0x1 marks a new dialog.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public WifiDialogInputPasswordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (TextView) root.findViewById(R.id.tv_title),
                (EditText) root.findViewById(R.id.et_password),
                (ImageView) root.findViewById(R.id.iv_password_visibility),
                (TextView) root.findViewById(R.id.tv_error),
                (TextView) root.findViewById(R.id.btn_cancel),
                (TextView) root.findViewById(R.id.btn_confirm));
        // Drops the root's plain tag and stores this binding under the library's dataBinding id on
        // the root.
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
        // Any WifiPasswordDialog2 is taken, regardless of variableId; other values return false,
        // so the caller knows the value was not used.
        if (variable instanceof WifiPasswordDialog2) {
            setDialog((WifiPasswordDialog2) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(WifiPasswordDialog2 dialog) {
        // The dialog is stored before the flag is raised, so the pass that the rebind request
        // leads to reads the new dialog.
        this.mDialog = dialog;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change triggers a pass, so the network is read from the dialog only when a pass
        // runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 0x3L) != 0) {
            // A null dialog or a null network leaves the title blank instead of throwing.
            WifiInfo2 network = mDialog == null ? null : mDialog.getWifiNetwork().get();
            tvTitle.setText(network == null ? null : network.getSsid());
        }
    }
}
