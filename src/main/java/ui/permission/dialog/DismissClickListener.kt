/*
 * Dismiss-button handler: stores a mapping under the fragment's permission name without opening
 * any settings, then closes the dialog.
 */
package ui.permission.dialog

import android.view.View
import mmkv.store.PreferenceWriter

class DismissClickListener(val fragment: PermissionDialogFragment) : View.OnClickListener {

    /**
     * {@inheritDoc}
     */
    override fun onClick(view: View) {
        PreferenceWriter.saveMapping( fragment.permissionName!!,oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 52))
        fragment.dismiss()
    }

}
