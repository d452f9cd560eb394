/*
 * Inflates the charging layout and exposes its views. Assigning viewModel starts observing the
 * clock's time and date LiveData, and each value is written into the matching text view. The
 * binding's lifecycleOwner has to be set before viewModel is assigned. Otherwise the setter only
 * stores the model, and the texts are never updated.
 */
package app.lock.screen.charge.res.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.clock.ClockWidget
import app.lock.screen.charge.res.R
import com.airbnb.lottie.LottieAnimationView

/**
 * Binding of lsc_fragment_charge, the charging screen: the clock's time and date (bound to [viewModel]),
 * the battery percent and its animation, the title, the settings icon and the news container.
 */
class GuideBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val timeText: TextView = root.findViewById(R.id.time_text)
    val dateText: TextView = root.findViewById(R.id.date_text)
    val icon: ImageView = root.findViewById(R.id.icon)
    val chargeAnimation: LottieAnimationView = root.findViewById(R.id.charge_animation)
    val percentText: TextView = root.findViewById(R.id.percent_text)
    val animationView: LottieAnimationView = root.findViewById(R.id.animation_view)
    val titleText: TextView = root.findViewById(R.id.title_text)

    /**
     * Observation is done in the setter and nowhere else. Setting lifecycleOwner later does not go
     * back and subscribe the stored model.
     */
    var viewModel: ClockWidget? = null
        set(value) {
            field = value
            // With no lifecycle owner yet, the setter returns here and the model stays stored but
            // unobserved.
            val owner = lifecycleOwner ?: return
            // The observers follow the owner's lifecycle. Updates arrive only while it is started,
            // and the observers go away when it is destroyed.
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

    companion object {
        /**
         * The constructor is private, so this is the only way to get a binding. parent supplies
         * the layout params, and attachToParent decides whether the view is added to it.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GuideBinding =
            GuideBinding(inflater.inflate(R.layout.lsc_fragment_charge, parent, attachToParent))
    }
}
