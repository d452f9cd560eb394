/*
 * Binds the card screen's views once from the root and fills the clock texts from a ClockWidget's
 * live values. The clock link is made only in the clockWidget setter, using the binding's
 * lifecycleOwner, so the owner must be set before the widget.
 */
package app.lock.cardscreen.module.common.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.clock.ClockWidget
import app.lock.cardscreen.module.common.R
import com.airbnb.lottie.LottieAnimationView

/**
 * Binding of ec__layout_empty_screen, the card screen: the clock's time and date (bound to [clockWidget]),
 * the battery percent and its animation, the message line, the settings icon and the ad container.
 */
class EmptyScreenBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val imageView: ImageView = root.findViewById(R.id.image_view)
    val timeText: TextView = root.findViewById(R.id.time_text)
    val dateText: TextView = root.findViewById(R.id.date_text)
    val progressAnimation: LottieAnimationView = root.findViewById(R.id.progress_animation)
    val percentText: TextView = root.findViewById(R.id.percent_text)
    val lottieView: LottieAnimationView = root.findViewById(R.id.lottie_view)
    val messageView: TextView = root.findViewById(R.id.message_view)
    val container: FrameLayout = root.findViewById(R.id.container)

    /**
     * Setting a widget while there is no lifecycleOwner stores it but observes nothing; setting
     * null stores null and observes nothing.
     */
    var clockWidget: ClockWidget? = null
        set(value) {
            field = value
            val owner = lifecycleOwner ?: return
            // Each update of the widget's time and date is written into the two texts while the
            // owner is at least started.
            value?.timeText?.observe(owner) { timeText.text = it }
            value?.dateText?.observe(owner) { dateText.text = it }
        }

    override fun executeBindings() {
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {
    }
}
