package app.nav.tabs

import app.config.online.RemoteConfigCache
import app.feed.config.AdSlots
import app.tab.item.TabItem

/**
 * The main screen's tab factory: makes the [TabItem] of a tab type code, and the main screen's tab list from the
 * online config's tab slots (tab1..tab4, in that order), each slot naming its tab by type code.
 */
object TabItemFactory {

    /** The tab of [type], or null for a type code no tab has. */
    fun create(type: Int): TabItem? = when (type) {
        3 -> LoginGatedTabPage()
        4 -> BannerTab()
        100 -> MineTab()
        101 -> TypeOneOhOneTab()
        102 -> VideoTab()
        200 -> ShopTab()
        201 -> BannerTab2()
        202 -> RankTab()
        300 -> GuardedTabPage()
        400 -> TypeFourHundredTab()
        500 -> NoticeTab()
        501 -> ServiceTab()
        502 -> TypeFiveOhTwoTab()
        600 -> GameTab2()
        601 -> GameListTab()
        700 -> StaticTabPage()
        701 -> TypeSevenOhOneTab()
        800 -> AccountTab()
        801 -> FeedTab()
        1000 -> PlainTabPage()
        1200 -> NewsTab()
        1300 -> GuestTab()
        1500 -> GameTab()
        else -> null
    }

    /** The tabs the config's tab slots name, in slot order; a slot whose type names no tab is left out. */
    fun fromConfig(): List<TabItem> {
        val slots: AdSlots = RemoteConfigCache.state.sectionC ?: return emptyList()
        return listOf(slots.tab1Slot, slots.tab2Slot, slots.tab3Slot, slots.tab4Slot)
            .mapNotNull { slot -> slot?.type?.toIntOrNull()?.let { create(it) } }
    }
}
