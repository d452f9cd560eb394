package app.ads.splash

/**
 * The splash ad's loader: the preference keys its [ApkKindSpec] keeps its state under, the [repository] of
 * the items [EventBatcher] shows, and the view model [ComponentFactory] makes for its page.
 */
object SplashAdLoader {
    const val adSlotId = "splash_ad_count"
    const val appPackageName = "splash_ad_primary"
    const val messagePrefix = "splash_ad_index"
    const val eventSuffix = "splash_ad_time"

    val repository = Repository()

    /** The items to show. Their source is not in the code; none are loaded, so [load] answers false. */
    class Repository {
        /** True when [EventBatcher] has items to show; [force] loads them even when some are held. */
        suspend fun load(force: Boolean): Boolean = EventBatcher.hasItems()

        suspend fun refresh(force: Boolean) {
            load(force)
        }
    }

    /** State of the splash ad page. */
    class ConnectingViewModel
}
