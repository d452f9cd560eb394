/*
 * Builds the wrong-answer tips dialog's view fields in one pass of id lookups. inflate is the only
 * way to create it, and every binding hook is a no-op, so the dialog drives the views directly.
 */
package app.ad.reward.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ad.reward.common.R

/** Binding of libcommon_fragment_phrase_wrong_tips_dialog: the count-down text over the close button (shown when it ends), the ad container, the confirm button. */
class PhraseWrongTipsDialogBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val tickText: TextView = root.findViewById(R.id.tick_text)
    val closeButton: ImageView = root.findViewById(R.id.close_button)
    /**
     * overlayView is another name for closeButton, so showing or hiding overlayView shows or hides
     * the close button itself.
     */
    val overlayView: View = closeButton
    val container: FrameLayout = root.findViewById(R.id.container)
    val confirmButton: TextView = root.findViewById(R.id.confirm_button)

    override fun executeBindings() {
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {
    }

    companion object {
        /**
         * If attachToParent is true and parent is non-null, the inflater returns parent, so parent
         * itself becomes the binding's root.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PhraseWrongTipsDialogBinding =
            PhraseWrongTipsDialogBinding(inflater.inflate(R.layout.libcommon_fragment_phrase_wrong_tips_dialog, parent, attachToParent))
    }
}
