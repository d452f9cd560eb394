/*
 * Shows a confirmation dialog for deleting a list of history records. It fills a title, a subtitle
 * and colored count lines from the first record's title and the list size, and loads a native ad
 * into the dialog. Callers must call setItems and assign listener before the view is created,
 * because onCreateBinding reads both. The delete and cancel buttons notify the listener and then
 * dismiss the dialog.
 */
package app.cleanup.albumguide

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.ui.common.dialog.BaseDialogFragment
import app.base.ui.common.widget.shape.drawable.BackgroundDrawable
import app.cleanup.ads.core.manager.AdHost
import app.ads.core.manager.AdManager
import app.ad.closefragment.loadAdWithDefaults
import app.cleanup.recycled.LayoutResources
import app.cleanup.recycled.databinding.CleanupConfirmBinding
import app.cache.entity.HistoryRecord
import app.ui.swipe.GalleryNativeRenderHolder
import app.util.SpanFactory
import support.text.StringDecoder
import support.text.StringDecoder as StringCipher

class CleanupConfirmFragment : BaseDialogFragment() {
    private lateinit var binding: CleanupConfirmBinding
    /**
     * setItems copies elements into this list, so later changes to the caller's list do not reach
     * the dialog.
     */
    private val items: MutableList<HistoryRecord> = ArrayList()
    /**
     * Must be assigned before the delete or cancel button is clicked, since both handlers call it.
     */
    lateinit var listener: ConfirmListener
    /**
     * Read only in onCreateBinding. If it matches neither compared value, both content layouts
     * keep their inflated visibility.
     */
    var mode: String = ""

    /**
     * Clearing first means a second call replaces the earlier items instead of adding to them. An
     * empty list makes the dialog dismiss itself as soon as its view is built.
     */
    fun setItems(list: List<HistoryRecord>, mode: String) {
        this.mode = mode
        items.clear()
        items.addAll(list)
    }

    override fun createBackground(): Drawable {
        return BackgroundDrawable(context, 0)
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, LayoutResources.cleanupx_dialog_recycled_confirm, container, false)
        // Visibility is decided once per inflation, so changing mode after the view exists has no
        // effect until the view is created again.
        if (mode == StringDecoder.decode(byteArrayOf(), 110)) {
            binding.contentLayout.visibility = View.VISIBLE
            binding.altContentLayout.visibility = View.GONE
        } else if (mode == StringCipher.decrypt(byteArrayOf(), 167)) {
            binding.altContentLayout.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
        }
        // Close dismisses without notifying the listener, unlike delete and cancel, which call the
        // listener before dismissing.
        binding.closeButton.setOnClickListener { dismiss() }
        binding.deleteButton.setOnClickListener {
            listener.delete()
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            listener.cancel()
            dismiss()
        }
        if (items.isEmpty()) {
            // re-created by the system without the caller's items and listener
            dismiss()
            return binding
        }
        val size = items.size
        // Only the first record's title chooses the unit and label for the whole list. The !!
        // throws if that title is null.
        val title = items[0].title!!
        val countUnit = if (title.contains(StringDecoder.decode(byteArrayOf(), 249))) {
            StringCipher.decrypt(byteArrayOf(), 246)
        } else {
            StringDecoder.decode(byteArrayOf(), 40)
        }
        val label = if (title.contains(StringDecoder.decode(byteArrayOf(), 215))) {
            StringCipher.decrypt(byteArrayOf(), 232)
        } else {
            StringCipher.decrypt(byteArrayOf(), 157)
        }
        binding.titleText.text = label + StringDecoder.decode(byteArrayOf(), 87)
        var subtitleView = binding.subtitleText
        var subtitle = StringBuilder()
        subtitle.append(StringDecoder.decode(byteArrayOf(), 49))
        subtitle.append(label)
        subtitleView.text = subtitle.toString()
        var spanFactory = SpanFactory()
        // For three items this is "3" followed by countUnit, in a single colored span. The same
        // span is then appended to both summary and detail.
        var countText = spanFactory.createColoredText("$size$countUnit", Color.parseColor(StringDecoder.decode(byteArrayOf(), 37)))
        var summary = SpannableStringBuilder()
        summary.append(StringCipher.decrypt(byteArrayOf(), 64)).append(
            countText
        ).append(
            spanFactory.createColoredText(
                StringDecoder.decode(byteArrayOf(), 239),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 183))
            )
        )
        var detail = SpannableStringBuilder()
        detail.append(countText).append(
            spanFactory.createColoredText(
                StringDecoder.decode(byteArrayOf(), 169),
                Color.parseColor(StringCipher.decrypt(byteArrayOf(), 63))
            )
        )
        binding.summaryText.text = summary
        binding.detailText.text = detail
        // A new ad load starts every time the view is created. It targets adContainer, and the
        // empty callback means the load result is ignored here.
        AdManager.getInstance().loadAdWithDefaults(StringCipher.decrypt(byteArrayOf(), 52), AdHost.from(binding.adContainer), this@CleanupConfirmFragment, GalleryNativeRenderHolder(), callback = {})
        return binding
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface ConfirmListener {
        fun cancel()

        fun delete()
    }

    companion object {
        init {
            // Decoded once at class load; the results are not kept
            StringDecoder.decode(byteArrayOf(), 109)
            StringCipher.decrypt(byteArrayOf(), 144)
        }
    }
}
