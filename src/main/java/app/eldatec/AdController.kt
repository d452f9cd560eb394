package app.eldatec

import android.view.View
import androidx.lifecycle.Observer

/** Follows the scene's ad state on the signal boost page: loaded shows the description line, else it is hidden. */
class AdController(private val fragment: EldaTecFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        val layout = EldaTecFragment.bindingOf(fragment).descriptionLayout
        if (value == true) {
            layout.descriptionText.visibility = View.VISIBLE
            (layout.descriptionText.parent as View).visibility = View.VISIBLE
        } else if (layout.descriptionText.visibility == View.VISIBLE) {
            (layout.descriptionText.parent as View).visibility = View.INVISIBLE
        }
    }
}
