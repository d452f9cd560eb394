/*
 * Abstract binding of the Wi-Fi password dialog (wifi_dialog_input_password): the network's name,
 * the password field and its show/hide toggle, the error line, and the cancel / connect buttons.
 * The dialog's code reaches the buttons, field, toggle and error line also under the names of its
 * own (positiveButton, negativeButton, passwordInput, visibilityToggle, errorText).
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.network.dialog.WifiPasswordDialog2;

public abstract class WifiDialogInputPasswordBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final EditText etPassword;
    public final ImageView ivPasswordVisibility;
    public final TextView tvError;
    public final TextView btnCancel;
    public final TextView btnConfirm;

    protected WifiPasswordDialog2 mDialog;

    protected WifiDialogInputPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvTitle, EditText etPassword, ImageView ivPasswordVisibility, TextView tvError,
            TextView btnCancel, TextView btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.etPassword = etPassword;
        this.ivPasswordVisibility = ivPasswordVisibility;
        this.tvError = tvError;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    public TextView getPositiveButton() {
        return btnConfirm;
    }

    public TextView getNegativeButton() {
        return btnCancel;
    }

    public EditText getPasswordInput() {
        return etPassword;
    }

    public ImageView getVisibilityToggle() {
        return ivPasswordVisibility;
    }

    public TextView getErrorText() {
        return tvError;
    }

    public WifiPasswordDialog2 getDialog() {
        return mDialog;
    }

    public abstract void setDialog(WifiPasswordDialog2 dialog);
}
