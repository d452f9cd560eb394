package app.launch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.anim.store.ServiceHolder
import support.text.StringDecoder as TextDecoder
import app.console.report.EventDispatcher
import app.device.DeviceInfo
import app.shell.AppShell
import collect.maps.MapBuilder
import core.text.CharsetHolder
import support.text.StringDecoder

/**
 * Builder for a launch of [AppShell].
 *
 * A request carries:
 *   - [context]      — Android context the activity is started from
 *   - [fragment]     — stored in the [ServiceHolder]
 *   - [style] [theme] [level] [mode] — values stored in the [ServiceHolder]
 *   - [url]          — target URL (empty by default)
 *   - [animated]     — flag stored in the [ServiceHolder]
 *   - [hideNav]      — flag stored in the [ServiceHolder]
 *   - [transparent]  — when set, a flag is stored in the [ServiceHolder]
 *   - [retryCount]   — when > 0, a retry flag is stored in the [ServiceHolder]
 *   - [gravity]      — gravity (default CENTER)
 *   - [extras]       — caller-supplied extras, put into the launch intent
 *
 * [launch] stores the settings, starts the activity and reports an event.
 */
class AdRequest(
    @JvmField val context: Context,
    @JvmField val fragment: Fragment
) {
    @JvmField var style: Int = 0
    @JvmField var theme: Int = 0
    @JvmField var level: Int = 0
    @JvmField var mode: Int = 0
    @JvmField var hideNav: Boolean = false
    @JvmField var url: String = ""
    @JvmField var animated: Boolean = true
    @JvmField var transparent: Boolean = false
    @JvmField var retryCount: Int = 0
    @JvmField var gravity: Int = 0x11  // Gravity.CENTER
    @JvmField var extras: Bundle? = null

    /** Assign the target URL. */
    fun url(url: String): AdRequest = apply { this.url = url }

    /**
     * Single-call configuration of all four values. Each is stored in the
     * [ServiceHolder] when the request is launched.
     */
    fun config(styleV: Int, themeV: Int, levelV: Int, modeV: Int): AdRequest = apply {
        style = styleV
        theme = themeV
        level = levelV
        mode = modeV
    }

    /**
     * Store the settings in the [ServiceHolder], build the launch intent,
     * start it through the navigator and report the launched URL.
     */
    fun launch() {
        val intent = Intent(context, AppShell::class.java).also { i ->
            val holder = holder()
            holder.put(AdExtras.FRAGMENT_KEY, fragment)
            if (transparent) holder.put(AdExtras.FLAG_KEY, true)
            holder.put(AdExtras.URL_KEY, url)
            holder.put(AdExtras.HIDE_NAV_KEY, hideNav)
            holder.put(AdExtras.ANIMATED_KEY, animated)
            holder.put(AdExtras.ZERO_A_KEY, 0)
            holder.put(AdExtras.ZERO_B_KEY, 0)
            holder.put(AdExtras.GRAVITY_KEY, gravity)
            holder.put(AdExtras.STYLE_KEY, style)
            holder.put(AdExtras.LEVEL_KEY, level)
            holder.put(AdExtras.THEME_KEY, theme)
            holder.put(AdExtras.MODE_KEY, mode)
            if (retryCount > 0) {
                holder.put(AdExtras.RETRY_KEY, true)
            }
            val ex = extras
            if (ex != null && !ex.isEmpty) i.putExtras(ex)
        }

        // A URL equal to PATH is started through the navigator's launch path,
        // any other through its open path.
        if (url == AdConstants.PATH) {
            if (DeviceInfo.hasVersion() && DeviceInfo.version() >= 11) {
                intent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME)
            app.intent.tag.RequestIds.tagIntent(intent)
            app.config.fetch.DefaultNavigator.launch(context, intent)
        } else {
            app.intent.tag.RequestIds.tagIntent(intent)
            app.config.fetch.DefaultNavigator.open(context, intent)
        }

        val value = url.takeIf { it.isNotEmpty() } ?: TextDecoder.decode(byteArrayOf(), 27)

        // The event name is XOR-chained: each byte is XORed with the one before it.
        val nameBytes = byteArrayOf()
        var index = 24
        while (index >= 1) {
            nameBytes[index] = (nameBytes[index].toInt() xor nameBytes[index - 1].toInt()).toByte()
            index--
        }
        nameBytes[0] = (45 xor nameBytes[0].toInt()).toByte()
        val eventName = String(nameBytes, CharsetHolder.CHARSET)

        EventDispatcher.dispatchEvent(
            eventName,
            MapBuilder.of(StringDecoder.decode(byteArrayOf(), 0) to value)
        )
    }

    // The flow factories set the request's values under their own names (each [FlowFragmentFactory]'s
    // onEvent: gravity, the four config values, then the flags in the order launch stores them).

    /** [gravity] under the flow factories' names. */
    var requestId: Int
        get() = gravity
        set(value) { gravity = value }
    var intValue: Int
        get() = gravity
        set(value) { gravity = value }
    var priority: Int
        get() = gravity
        set(value) { gravity = value }
    var uaFlag: Int
        get() = gravity
        set(value) { gravity = value }
    var pageType: Int
        get() = gravity
        set(value) { gravity = value }

    /** [retryCount] under the popup factory's name. */
    var adGroupNo: Int
        get() = retryCount
        set(value) { retryCount = value }

    /** [hideNav] under the flow factories' names. */
    var `open`: Boolean
        get() = hideNav
        set(value) { hideNav = value }
    var booleanValue: Boolean
        get() = hideNav
        set(value) { hideNav = value }
    var needCloseButton: Boolean
        get() = hideNav
        set(value) { hideNav = value }
    var enabled: Boolean
        get() = hideNav
        set(value) { hideNav = value }
    var checkVideoStatus: Boolean
        get() = hideNav
        set(value) { hideNav = value }
    var cancelable: Boolean
        get() = hideNav
        set(value) { hideNav = value }
    var fullScreen: Boolean
        get() = hideNav
        set(value) { hideNav = value }
    var finished: Boolean
        get() = hideNav
        set(value) { hideNav = value }

    /** [transparent] under the flow factories' names. */
    var isVideoStart: Boolean
        get() = transparent
        set(value) { transparent = value }
    var showLoading: Boolean
        get() = transparent
        set(value) { transparent = value }
    var showClose: Boolean
        get() = transparent
        set(value) { transparent = value }
    var extraBooleanValue: Boolean
        get() = transparent
        set(value) { transparent = value }
    var loading: Boolean
        get() = transparent
        set(value) { transparent = value }

    /** [animated] under the flow factories' names. */
    var autoClose: Boolean
        get() = animated
        set(value) { animated = value }
    var preload: Boolean
        get() = animated
        set(value) { animated = value }

    /** [url] under the fragment ad loader's name. */
    fun setType(type: String): AdRequest = url(type)

    /** [launch] under the fragment ad loader's name. */
    fun load() = launch()

    /** [url] and [launch] under the fragment ad shower's and the remote-config ad loader's names. */
    fun setSource(source: String): AdRequest = url(source)
    fun setPageName(name: String): AdRequest = url(name)
    fun attach(tag: String): AdRequest = url(tag)
    fun show() = launch()
    fun start() = launch()

    /** [config] under the flow factories' names. */
    fun addAd(a: Int, b: Int, c: Int, d: Int): AdRequest = config(a, b, c, d)
    fun load(a: Int, b: Int, c: Int, d: Int): AdRequest = config(a, b, c, d)
    fun configure(a: Int, b: Int, c: Int, d: Int): AdRequest = config(a, b, c, d)
    fun setPadding(a: Int, b: Int, c: Int, d: Int): AdRequest = config(a, b, c, d)
    fun setMargins(a: Int, b: Int, c: Int, d: Int): AdRequest = config(a, b, c, d)

    private fun holder() = (ServiceHolder.instance ?: ServiceHolder(null).also { ServiceHolder.instance = it })
}
