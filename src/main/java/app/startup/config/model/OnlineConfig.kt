package app.startup.config.model

/**
 * The lock-screen part of the online config: its tab rules, each with the number of cached items it
 * counts ([TabRule.cachedIndex]); the screen has content when the counts add up to more than 0.
 */
class OnlineConfig {
    var tabRules: List<TabRule>? = null

    class TabRule {
        var cachedIndex: Int = 0
    }
}
