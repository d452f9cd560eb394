package com.base.core.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable

/**
 * Dialog base of the Wi-Fi menus: its theme ([getDialogTheme]), where its window sits
 * ([getDialogGravity]) and further window set-up ([setupWindow]); [rxShow] shows it and emits the
 * pressed button.
 */
abstract class BaseDialogFragment : app.base.common.lib.dialog.BaseDialogFragment() {

    /** Style of the dialog (0: the activity's dialog theme). */
    open fun getDialogTheme(): Int = 0

    open fun getDialogGravity(): Int = Gravity.CENTER

    open fun setupWindow(window: Window) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getDialogTheme() != 0) setStyle(DialogFragment.STYLE_NO_TITLE, getDialogTheme())
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setGravity(getDialogGravity())
            setupWindow(it)
        }
    }

    fun rxShow(manager: FragmentManager, tag: String?): Observable<Int> = showForResult(manager, tag)
}
