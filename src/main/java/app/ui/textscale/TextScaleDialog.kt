/*
 * Bottom-anchored dialog that lets the user pick one of three text scale levels on a seek bar.
 * TextScaleSeekListener highlights the matching option and applies each level as the position
 * changes. The confirm button applies the final position again and dismisses the dialog.
 * Navigation events are reported when the view is created and when it is destroyed.
 */
package app.ui.textscale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.core.ui.config.ads.AdSlotConfig
import app.base.core.ui.dialog.BaseDialogFragment
import support.text.StringDecoder
import app.main.common.ext.setDebouncedClickAction
import app.main.module.dazibao.databinding.TextScaleBinding
import app.main.module.dazibao.storage.DazibaoStore
import app.console.report.EventDispatcher
import core.reader.display.scale.AdController
import support.text.StringDecoder as StringCipher

class TextScaleDialog : BaseDialogFragment() {

    companion object {
        init {
            StringCipher.decode(byteArrayOf(), 107)
        }

        /**
         * Maps a seek bar position to a scale through the shared AdController and stores it in its
         * scaleSetting; the listener and the confirm button both go through this one path.
         */
        fun applyScale(me: TextScaleDialog, progress: Int) {
            val controller = AdController.getInstance()
            val scale = controller.getScale(progress)
            controller.scaleSetting.update(scale)
        }
    }

    /**
     * Assigned in onCreateBinding; the seek listener reads it, so nothing may touch it before the
     * binding is created.
     */
    lateinit var binding: TextScaleBinding

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        binding = TextScaleBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun getTitleRes(): Int {
        return AdSlotConfig.defaultTitleRes()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventDispatcher.onNavigate(StringCipher.decode(byteArrayOf(), 76))

        // The listener is attached before the range and starting position are set, so assigning
        // progress below runs it with fromUser false, which highlights the current option and
        // reapplies its scale without a navigation event. The callback fires only when progress
        // actually changes, so a stored level of 0 produces no call here.
        binding.seekBar.setOnSeekBarChangeListener(TextScaleSeekListener(this))
        // Positions 0, 1 and 2 correspond to the small, medium and large options.
        binding.seekBar.max = 2
        binding.seekBar.progress = AdController.getInstance().currentLevel()
        binding.confirmButton.setDebouncedClickAction {
            applyScale(this, binding.seekBar.progress)
            dismiss()
        }

        // Stores the time this view was created, in epoch milliseconds, in the store's MMKV
        // instance.
        DazibaoStore.getInstance().mmkv.encode(StringDecoder.decode(byteArrayOf(), 226), System.currentTimeMillis())
    }

    override fun onDestroyView() {
        super.onDestroyView()

        EventDispatcher.onNavigate(StringDecoder.decode(byteArrayOf(), 107))
    }

    // Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
    override fun getGravity(): Int {
        return 81
    }
}
