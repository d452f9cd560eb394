/*
 * Handles one runtime permission result by recording an outcome in two preference stores and
 * reporting granted or denied to the callback; only the denied-without-rationale path also opens a
 * dialog.
 */
package app.junk.permission

import androidx.fragment.app.FragmentActivity
import support.text.StringDecoder as ByteStringDecoder
import ui.permission.dialog.PermissionDialogFragment
import mmkv.store.PreferenceWriter
import app.storage.files.Preferences
import com.tbruyelle.rxpermissions3.Permission
import io.reactivex.rxjava3.functions.Consumer
import support.text.StringDecoder

/**
 *   Handle permission case
 */
class PermissionResultHandler<T>(
    @JvmField val callback: (Boolean) -> Unit,
    @JvmField val activity: FragmentActivity
) : Consumer<T> {

    override fun accept(value: T) {
        // T must actually be a Permission, since the unchecked cast throws ClassCastException for
        // any other value.
        val binding = value as Permission
        if (binding.granted) {
            PreferenceWriter.saveMapping(ByteStringDecoder.decode(byteArrayOf(), 7), ByteStringDecoder.decode(byteArrayOf(), 26))
            callback.invoke(true)
            return
        }

        // A denial with rationale can still be requested again, so it is recorded and reported
        // without a dialog.
        if (binding.shouldShowRequestPermissionRationale) {
            Preferences.put(ByteStringDecoder.decode(byteArrayOf(), 168), true)
            PreferenceWriter.saveMapping(StringDecoder.decode(byteArrayOf(), 165), ByteStringDecoder.decode(byteArrayOf(), 71))

            callback.invoke(false)
            return
        }

        // Reaching here means denied while the system offers no rationale.
        Preferences.put(StringDecoder.decode(byteArrayOf(), 54), true)
        PreferenceWriter.saveMapping(StringDecoder.decode(byteArrayOf(), 25), ByteStringDecoder.decode(byteArrayOf(), 49))

        // The callback gets false before the dialog is shown.
        callback.invoke(false)

        val permissionDialog = PermissionDialogFragment.newInstance(
            ByteStringDecoder.decode(byteArrayOf(), 139), ByteStringDecoder.decode(byteArrayOf(), 129))
        permissionDialog.show(activity.supportFragmentManager, ByteStringDecoder.decode(byteArrayOf(), 60), activity.toString())
    }
}
