/*
 * Holds one settable fragment factory, keyed by an Int and a TabInfo, shared across the process,
 * plus TabInfo, which carries one tab's config and flags.
 */
package app.navigation.fragment

import androidx.fragment.app.Fragment
import app.feed.config.NewsConfig
import io.reactivex.rxjava3.functions.BiFunction

internal object RouteHolder {
    var fragmentCache: BiFunction<Int, TabInfo, Fragment>? = null

    class TabInfo(
        val config: NewsConfig,
        val keepAlive: Boolean,
        val hidden: Boolean,
    ) {
        var selected: Boolean = false
    }
}
