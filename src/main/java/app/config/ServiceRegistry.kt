package app.config

import com.alibaba.android.arouter.launcher.ARouter

/** Finds the app's services by their route; null where the route leads nowhere. */
object ServiceRegistry {
    fun navigate(path: String): Any? = runCatching { ARouter.getInstance().build(path).navigation() }.getOrNull()
}
