package com.vellafen.sceneslib.ui.scenes.model.ap

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.xhyandroidkl.ywqctstech.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Asks whether to open the system page that lets the app change system settings (needed to set up the hotspot);
 * [showForResult] emits the button pressed (DialogInterface.BUTTON_*; BUTTON_NEGATIVE when cancelled).
 */
class WriteSettingsDialog : AppCompatDialogFragment() {

    private val results = PublishSubject.create<Int>()

    fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> {
        show(manager, tag)
        return results
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.wifi7_write_settings_message)
            .setPositiveButton(android.R.string.ok) { _, which -> results.onNext(which) }
            .setNegativeButton(android.R.string.cancel) { _, which -> results.onNext(which) }
            .create()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        results.onNext(DialogInterface.BUTTON_NEGATIVE)
    }

    override fun onDestroy() {
        super.onDestroy()
        results.onComplete()
    }
}
