package app.news.module.content.util

import ads.feed.AdController
import app.sheet.model.SessionInfo
import app.ui.tabs.FragmentRegistry

/** Puts ad rows into a news page when news ads are on: the first after [FragmentRegistry.minSize] items, then one every [FragmentRegistry.retryCount]. */
object BaseAdAdapter {
    @JvmStatic
    fun wrap(list: List<SessionInfo>): List<SessionInfo> {
        val registry = FragmentRegistry.instance
        if (registry.adsDisabled) return list
        val first = registry.minSize
        val interval = registry.retryCount.coerceAtLeast(1)
        val out = ArrayList<SessionInfo>(list.size + list.size / interval + 1)
        list.forEachIndexed { index, item ->
            if (index >= first && (index - first) % interval == 0) {
                out.add(SessionInfo().apply { type = AdController.AD_TYPE })
            }
            out.add(item)
        }
        return out
    }
}
