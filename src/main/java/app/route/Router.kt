/*
 * Maps rule prefixes to tags in one lazily created shared instance. It resolves an input by
 * finding a rule the input starts with and passing that rule's tag to a callback. Both addRoute
 * and navigate log through LoggerFactory. navigate invokes the callback exactly once, with either
 * a tag or an empty string.
 */
package app.route

import java.util.HashMap
import kotlin.LazyThreadSafetyMode
import app.anim.filter.LoggerFactory

class Router {

    companion object InstanceHolder {
        private val lazyRouter = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Router() }
        val instance get() = lazyRouter.value
    }

    private val routes = HashMap<String, String>()

    @Synchronized
    fun addRoute(rule: String, value: String): Router {
        // A repeated rule overwrites its earlier value.
        routes[rule] = value
        val logger = LoggerFactory.getLogger(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 181))
        logger.info(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 23) + routes)
        // Returns the shared instance rather than this, so chained calls reach the singleton.
        return lazyRouter.value
    }

    fun navigate(input: String, callback: (String) -> Unit) {
        var canNavigate = false
        // HashMap order is unspecified, so if rules "a" and "ab" both prefix "abc", which one wins
        // is not fixed.
        for (rule in routes.keys) {
            if (input.startsWith(rule)) {
                // 只有目標非空時才回調
                val tag = routes[rule] ?: ""
                if (tag.isNotEmpty()) {
                    canNavigate = true
                    val logger = LoggerFactory.getLogger(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 181))
                    logger.info(input + o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 151) + tag)
                    callback(tag)
                }
                // The first matching rule ends the search even when its tag is empty, and that
                // case falls through to the empty-string callback.
                break
            }
        }
        // 沒有可用目標時回調空字串
        if (!canNavigate) {
            val logger = LoggerFactory.getLogger(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 181))
            logger.warn(input + o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 242))
            callback("")
        }
    }
}
