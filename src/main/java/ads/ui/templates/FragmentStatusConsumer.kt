/*
 * Reacts to an ad status passed to a Consumer: ordinal 3 sends a decoded event through the
 * fragment's presenter, and ordinal 4 clears the host activity's loading state and then dispatches
 * a decoded alert.
 */
package ads.ui.templates

import androidx.core.util.Consumer
import support.text.StringDecoder as TextDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

internal class FragmentStatusConsumer<T>(private val fragment: NewsFeedListFragment) : Consumer<T> {
    override fun accept(year: T) {
        // The cast accepts null, and a null status or any ordinal other than 3 or 4 does nothing.
        val status = year as AdStatus?
        if (status != null) {
            when (status.ordinal) {
                3 -> fragment.presenter.dispatchEvent(TextDecoder.decode(byteArrayOf(), 253))
                4 -> {
                    (fragment.activity as? LoadingHost)?.setLoading(false)
                    fragment.presenter.dispatchAlert(TextDecoder.decode(byteArrayOf(), 116))
                }
            }
        }
    }

}
