/*
 * Confirm-button handler: opens location settings, stores a mapping for the fragment's permission
 * name, then dismisses the dialog.
 */
package ui.permission.dialog

import android.view.View
import app.device2.PermissionHelper
import mmkv.store.PreferenceWriter

class ConfirmClickListener(val fragment: PermissionDialogFragment) : View.OnClickListener {

    /**
     * {@inheritDoc}
     */
    override fun onClick(view: View) {
        PermissionHelper.openLocationSettings()
        // Throws if permissionName was set to null.
        PreferenceWriter.saveMapping(fragment.permissionName!!,oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 125))
        fragment.dismiss()
    }

}
