package com.vellafen.module.wifi.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import unnamed.DialogButton

/** A Wi-Fi tip: title, text, and a cancel and a confirm button; [showForResult] emits the button pressed. */
class WifiTipDialog : AppCompatDialogFragment() {

    var title: String = ""
    private var content: String = ""
    private var cancel: DialogButton? = null
    private var confirmText: String = ""
    private var confirm: DialogButton? = null
    private val results = PublishSubject.create<DialogButton>()

    fun setContent(text: String) {
        content = text
    }

    fun setCancel(button: DialogButton) {
        cancel = button
    }

    fun setConfirm(text: String, button: DialogButton) {
        confirmText = text
        confirm = button
    }

    fun showForResult(manager: FragmentManager, tag: String?): Observable<DialogButton> {
        show(manager, tag)
        return results
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext()).setTitle(title).setMessage(content)
        cancel?.let { button -> builder.setNegativeButton(android.R.string.cancel) { _, _ -> results.onNext(button) } }
        confirm?.let { button -> builder.setPositiveButton(confirmText) { _, _ -> results.onNext(button) } }
        return builder.create()
    }

    override fun onDestroy() {
        super.onDestroy()
        results.onComplete()
    }
}
