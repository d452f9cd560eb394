package app.core.base.dialog.config

import app.launch.AdExtras

/**
 * Keys under which the dialog host reads what [app.launch.AdRequest] stored for it (the same keys, in the
 * order the request stores them: transparent flag, hide-nav, animated, the two zeros, gravity, the four
 * config values, retry).
 */
object DialogKeys {
    @JvmField val KEY_URL: String = AdExtras.URL_KEY
    @JvmField val KEY_FRAGMENT: String = AdExtras.FRAGMENT_KEY
    @JvmField val KEY_CLOSE_ON_TOUCH_OUTSIDE: String = AdExtras.FLAG_KEY
    @JvmField val KEY_CANCEL_ON_BACK: String = AdExtras.HIDE_NAV_KEY
    @JvmField val KEY_DIM_BACKGROUND: String = AdExtras.ANIMATED_KEY
    @JvmField val KEY_ENTER_ANIM: String = AdExtras.ZERO_A_KEY
    @JvmField val KEY_EXIT_ANIM: String = AdExtras.ZERO_B_KEY
    @JvmField val KEY_GRAVITY: String = AdExtras.GRAVITY_KEY
    @JvmField val KEY_PADDING_LEFT: String = AdExtras.STYLE_KEY
    @JvmField val KEY_PADDING_RIGHT: String = AdExtras.LEVEL_KEY
    @JvmField val KEY_PADDING_TOP: String = AdExtras.THEME_KEY
    @JvmField val KEY_PADDING_BOTTOM: String = AdExtras.MODE_KEY
    @JvmField val KEY_MATCH_PARENT_HEIGHT: String = AdExtras.RETRY_KEY
}
