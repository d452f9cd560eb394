/*
 * Shows a full-height guide dialog that moves through steps, where the observable step decides
 * which view group is visible, which tip is shown and whether a looping Lottie animation plays.
 * inflateBinding creates the binding first and then loads the starting step from CounterStore,
 * because the step callback reads the binding. The buttons request media permissions, jump to step
 * 2 or close the dialog, and the title is built from four colored spans.
 */
package app.cleanup.albumguide

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.dialog.BaseDialogFragment
import app.base.ui.common.widget.config.AdSlotConfig
import app.base.ui.common.widget.drawable.shape.BaseAdAdapter
import app.storage.counter.CounterStore
import app.storage.counter.EventTracker
import app.cleanup.recycled.databinding.AlbumGuideBinding
import app.util.SpanFactory
import support.text.StringDecoder as ByteDecoder
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import kotlin.properties.Delegates
import support.text.StringDecoder as KeyedDecoder

/**
 * 相册引导对话框
 */
class AlbumGuideDialogFragment : BaseDialogFragment() {

    // 视图绑定
    lateinit var binding: AlbumGuideBinding
    /**
     * Each assignment reruns the when block, even when the value is unchanged. The starting -1
     * triggers nothing, because the callback fires only when the property is set.
     */
    var step: Int by Delegates.observable(-1) { _, _, _ ->
        when (step) {
            // Steps 0 and 1 both show group B and start the animation. They differ only in the
            // tracked event, the tip text and, inside playGuideAnimation, the assets that are
            // loaded.
            0 -> {
                EventTracker.trackClose(ByteDecoder.decode(byteArrayOf(), 106))
                binding.groupA.visibility = View.GONE
                binding.groupB.visibility = View.VISIBLE
                binding.textTip.text = ByteDecoder.decode(byteArrayOf(), 128)
                playGuideAnimation()
            }

            1 -> {
                EventTracker.trackClose(KeyedDecoder.decode(byteArrayOf(), 139))
                binding.groupA.visibility = View.GONE
                binding.groupB.visibility = View.VISIBLE
                binding.textTip.text = ByteDecoder.decode(byteArrayOf(), 37)
                playGuideAnimation()
            }

            // Step 2 shows group A again and is reached through the second button.
            2 -> {
                EventTracker.trackClose(ByteDecoder.decode(byteArrayOf(), 31))
                binding.groupA.visibility = View.VISIBLE
                binding.groupB.visibility = View.GONE
            }

            else -> {
                // Any other value, such as a negative count or 3, closes the dialog, even when it
                // comes straight from the stored count during inflation.
                this.dismiss()
            }
        }
    }

    override fun getDialogWidth(): Int {
        return AdSlotConfig.getDialogWidth()
    }

    override fun getDialogHeight(): Int {
        return AdSlotConfig.getScreenHeight()
    }

    override fun createBackgroundDrawable(): Drawable {
        return BaseAdAdapter(context, 0)
    }

    /**
     * Restarts the guide animation from its first frame, sets it to loop forever, then picks the
     * assets according to step.
     */
    fun playGuideAnimation() {
        val lottie: LottieAnimationView = binding.animationView

        if (lottie.isAnimating()) {
            lottie.cancelAnimation()
        }
        // 设置循环播放
        lottie.setRepeatCount(LottieDrawable.INFINITE)
        lottie.setRepeatMode(LottieDrawable.RESTART)
        // Cancelling a running animation fires this listener's cancel callback, which removes
        // every listener before a new one is added, so repeated calls do not pile up listeners.
        val listd = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                lottie.removeAllAnimatorListeners()
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                lottie.removeAllAnimatorListeners()
            }
        }
        lottie.addAnimatorListener(listd)
        // Only step 0 uses the first folder and file, and every other step, in practice 1, uses
        // the second pair.
        if (step == 0) {
            lottie.setImageAssetsFolder(KeyedDecoder.decode(byteArrayOf(), 69))
            lottie.setAnimation(ByteDecoder.decode(byteArrayOf(), 160))
        } else {
            lottie.setImageAssetsFolder(ByteDecoder.decode(byteArrayOf(), 213))
            lottie.setAnimation(ByteDecoder.decode(byteArrayOf(), 210))
        }
        lottie.playAnimation()

    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = AlbumGuideBinding.inflate(inflater, container, false)
        // Setting step here runs the step callback at once, which is why the binding is assigned
        // just before it.
        step = CounterStore.instance.getCount()
        binding.firstButton.setOnClickListener {
            EventTracker.trackImportant(
                "gotoNotification", "s2quickclean", "s2quickclean", false
            )
            this@AlbumGuideDialogFragment.requestMediaPermissions()
        }
        // Skip moves straight to step 2 through the same step callback.
        binding.secondButton.setOnClickListener {
            EventTracker.trackImportant(
                "skip", "s2quickclean", "s2quickclean", false
            )
            step = 2
        }
        binding.thirdButton.setOnClickListener {
            EventTracker.trackImportant("finish", "", "", false)
            dismiss()
        }
        // The four spans are appended in order, each with its own parsed color, and
        // Color.parseColor throws IllegalArgumentException on a color string it cannot parse.
        val sb = SpanFactory()
        val spannableBuilder = SpannableStringBuilder()
        spannableBuilder
            .append(sb.createColoredText(ByteDecoder.decode(byteArrayOf(), 160), Color.parseColor(KeyedDecoder.decode(byteArrayOf(), 230))))
            .append(sb.createColoredText(KeyedDecoder.decode(byteArrayOf(), 80), Color.parseColor(KeyedDecoder.decode(byteArrayOf(), 10))))
            .append(sb.createColoredText(ByteDecoder.decode(byteArrayOf(), 208), Color.parseColor(KeyedDecoder.decode(byteArrayOf(), 47))))
            .append(sb.createColoredText(KeyedDecoder.decode(byteArrayOf(), 37), Color.parseColor(KeyedDecoder.decode(byteArrayOf(), 156))))
        binding.textTitle.text = spannableBuilder
        return binding

    }


    /**
     * Only calls the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
