/*
 * Builds a two-button message dialog on BaseDialogFragment, filling the title, message and button
 * texts from fields that the chainable setters store. The setters must run before createBinding,
 * because the views are filled once at inflation and later field changes are not pushed into them.
 * A button click goes to its stored listener, or dismisses the dialog when no listener is set.
 */
package app.network.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.binding.CardBaseBinding
import base.core.app.AppComponentHolder
import app.common.base.core.ui.util.AdSlotConfig as NewsBinding
import app.base.common.lib.dialog.BaseDialogFragment
import app.core.bridge.call.CallBridge as HiddenCalls
import support.text.StringDecoder as TextDecoder

class WifiPasswordDialog : BaseDialogFragment() {
    private lateinit var binding: CardBaseBinding
    var title: String = ""
    private var message: String = ""
    private var positiveText: String = ""
    private var negativeText: String = ""
    var positiveClickListener: View.OnClickListener? = null
    var negativeClickListener: View.OnClickListener? = null

    companion object {
        private val TAG = TextDecoder.decode(byteArrayOf(), 61)
    }

    // Screen width minus a 32dp margin
    override fun getDialogWidth(): Int = NewsBinding.screenWidth() -
        (HiddenCalls.displayMetrics(byteArrayOf(), 14, AppComponentHolder.baseAppComponent.context().resources).density * 32.0f + 0.5f).toInt()

    /**
     * Overwrites any earlier setPositiveText with a decoded constant, so setPositiveText must be
     * called afterwards to change the label.
     */
    fun setPositiveButton(listener: View.OnClickListener): WifiPasswordDialog {
        this.positiveText =
            TextDecoder.decode(byteArrayOf(), 174)
        this.positiveClickListener = listener
        return this
    }

    fun setPositiveText(text: String): WifiPasswordDialog {
        this.positiveText = text
        return this
    }

    fun setMessage(message: String): WifiPasswordDialog {
        this.message = message
        return this
    }

    override fun createBinding(
        inflater: LayoutInflater, group: ViewGroup?
    ): ViewDataBinding {
        binding = CardBaseBinding.inflate(inflater, group, false)

        binding.tvTitle.text = title
        binding.tvMessage.text = message
        binding.layoutButtons.btnPositive.apply {
            setOnClickListener { 
                // The dismiss runs only when the listener is null. onClick returns Unit, which is
                // never null, so a set listener never also dismisses.
                positiveClickListener?.onClick(it) ?: dismiss() 
            }
            text = positiveText
        }

        binding.layoutButtons.btnNegative.apply {
            setOnClickListener { 
                negativeClickListener?.onClick(it) ?: dismiss() 
            }
            text = negativeText
        }

        // The divider between the buttons only shows when both buttons have a listener
        binding.layoutButtons.divider.apply {
            // Hiding the divider does not hide either button. A button without a listener still
            // shows and dismisses on click.
            visibility = if (positiveClickListener != null && negativeClickListener != null) View.VISIBLE else View.GONE
        }

        return binding
    }

    /**
     * Unlike the positive side, this takes its label directly and stores it together with the
     * listener.
     */
    fun setNegativeButton(text: String, listener: View.OnClickListener): WifiPasswordDialog {
        negativeText = text
        negativeClickListener = listener
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
