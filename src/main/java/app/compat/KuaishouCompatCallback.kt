/*
 * Turns off FragmentManager's new state manager in onCreate and logs a scoped message. Every other
 * lifecycle hook is empty.
 */
package app.compat

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import core.base.lib.common.util.log.VLog
import androidx.fragment.app.FragmentManager

/**
 * 快手兼容回调，应用初始化时关闭 fragment new state
 */
class KuaishouCompatCallback : IAppCallback {
    override fun getPriority(): Int = 0

    override fun attachBaseContext(application: Application, context: Context) {
    }

    override fun onCreate(application: Application) {
        val logger = VLog.scoped("kuaishou")
        logger.log("kuaishou compat disabled fragment new state!!!")
        // enableNewStateManager is a static switch, so the change applies to every FragmentManager
        // in the process from here on.
        FragmentManager.enableNewStateManager(false)
    }


    override fun onLowMemory(application: Application) {

    }

    /**
     * Returns false on every call, whatever process is running.
     */
    override fun isMainProcess(): Boolean {
        return false
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onTerminate(application: Application) {
    }


}
