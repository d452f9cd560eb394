/*
 * Keeps one shared NewsState, and setState only replaces a null or EMPTY value, so the first
 * non-EMPTY state sticks.
 */
package app.lock.cardscreen.popup

import com.tz.gg.zz.lock.empty.NewsState
import support.lifecycle.StateLiveData

object NewsStateStore {
    @JvmField
    var stateLiveData = StateLiveData<NewsState>()
    @JvmStatic
    fun setState(state: NewsState) {
        if (stateLiveData.value == null || stateLiveData.value === NewsState.EMPTY) stateLiveData.value = state
    }
}
