package com.vellafen.module.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.xhyandroidkl.ywqctstech.R

/** A confirm dialog: title, content and two buttons, each running its action and closing the dialog. */
class NormalDialogFragment : DialogFragment() {

    /** What the dialog shows and what its buttons do. */
    class DialogBean(
        val title: String,
        val content: CharSequence,
        val confirmText: String,
        val cancelText: String,
        val onConfirm: () -> Unit,
        val onCancel: () -> Unit
    )

    private var bean: DialogBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.cleanup_dialog_normal, container, false)
        val data = bean ?: return view.also { dismissAllowingStateLoss() }
        view.findViewById<TextView>(R.id.title_text).text = data.title
        view.findViewById<TextView>(R.id.content_text).text = data.content
        view.findViewById<TextView>(R.id.confirm_button).apply {
            text = data.confirmText
            setOnClickListener {
                data.onConfirm.invoke()
                dismiss()
            }
        }
        view.findViewById<TextView>(R.id.cancel_button).apply {
            text = data.cancelText
            setOnClickListener {
                data.onCancel.invoke()
                dismiss()
            }
        }
        return view
    }

    companion object {
        @JvmStatic
        fun newInstance(bean: DialogBean): NormalDialogFragment = NormalDialogFragment().also { it.bean = bean }
    }
}
