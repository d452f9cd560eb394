package app.route

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter's route tables, registered at start the way the Android build's arouter-register plugin does it
 * (it writes `register("...")` calls for every generated table into LogisticsCenter): the tables of arouter-api
 * itself and those kapt generates for this build (module "app", AROUTER_MODULE_NAME in pom.xml). As the plugin
 * registers only the tables the build has, a table a module lacks (e.g. no interceptors) is skipped. Without
 * this ARouter looks for the tables by scanning the app's dex files.
 */
object RouteTables {
    private const val PREFIX = "com.alibaba.android.arouter.routes.ARouter\$\$"
    private val modules = listOf("arouterapi", "app")
    private val kinds = listOf("Root", "Providers", "Interceptors")

    /** Registers the tables, then starts ARouter. */
    @JvmStatic
    fun init(application: Application) {
        register()
        ARouter.init(application)
    }

    @JvmStatic
    fun register() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (module in modules) {
            for (kind in kinds) {
                val table = "$PREFIX$kind\$\$$module"
                if (exists(table)) register.invoke(null, table)
            }
        }
    }

    private fun exists(className: String): Boolean = try {
        Class.forName(className)
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
