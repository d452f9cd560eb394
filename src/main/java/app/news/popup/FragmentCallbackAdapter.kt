/*
 * Adapts CountdownCallback to the binder by casting its first two arguments to Fragment and
 * Boolean, and it ignores the third argument.
 */
package app.news.popup

import androidx.fragment.app.Fragment
import app.media.model.AdViewBinder
import app.media.model.CountdownCallback

class FragmentCallbackAdapter<T, O, P>(private val cb: AdViewBinder<Fragment?, Boolean?>) :
    CountdownCallback<Any?, Any?, Any?> {
    override fun onCountdown(fragment: Any?, flag: Any?, extra: Any?) {
        this.cb.bind(fragment as Fragment, flag as Boolean)
    }
}
