/*
 * Handles the result of a runtime permission request, delivered as an RxJava Consumer. It records
 * the outcome through Preferences and PreferenceWriter and reports it to the caller through the
 * callback. The branches are checked in order: granted, then rationale-needed, then everything
 * else. That last case is treated as a permanent denial and opens PermissionDialogFragment on the
 * given activity.
 */
package app.junk.permission

import androidx.fragment.app.FragmentActivity
import app.storage.files.Preferences
import ui.permission.dialog.PermissionDialogFragment
import mmkv.store.PreferenceWriter

/**
 * activity is used only in the final branch, for its supportFragmentManager and for the
 * activity.toString() value passed to show.
 */
class JunkPermissionConsumer(
    val callback: (Boolean) -> Unit,
    val activity: FragmentActivity
) : io.reactivex.rxjava3.functions.Consumer<com.tbruyelle.rxpermissions3.Permission> {

    override fun accept(permissionAppData: com.tbruyelle.rxpermissions3.Permission) {
        // when takes the first matching branch, so a granted permission never reaches the
        // rationale check, even if that flag is also set.
        when {
            permissionAppData.granted -> {
                PreferenceWriter.saveMapping(
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 94),
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 74)
                )
                callback.invoke(true)
            }

            permissionAppData.shouldShowRequestPermissionRationale -> {
                Preferences.put(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 214), true)
                PreferenceWriter.saveMapping(
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 76),
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 147)
                )
                callback.invoke(false)
            }

            else -> {
                Preferences.put(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 138), true)
                // The callback receives false before the mapping is saved and the dialog is shown,
                // so the caller learns of the denial first.
                callback.invoke(false)
                PreferenceWriter.saveMapping(
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 84),
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 137)
                )
                // The dialog is attached through the activity's supportFragmentManager, and show
                // here takes three arguments, the last being activity.toString().
                PermissionDialogFragment.Companion.newInstance(
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 52),
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 138)
                ).show(
                    activity.supportFragmentManager,
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 45),
                    activity.toString()
                )
            }
        }
    }
}
