package app.ui.mvvm.base

import androidx.lifecycle.Observer

/**
 * Helper class on Finish a Activity
 */
class FinishObserver(private val activity: BaseBindingActivity<*, *>) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        if (t == true) {

            activity.finish()
        }
    }
}
