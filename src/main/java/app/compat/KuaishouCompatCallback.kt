package app.compat

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import core.base.lib.common.util.log.VLog
import oo00ooOo.oooO0OOo.oO00OOo0.oOOOo0OO_2

/**
 * 快手兼容回调，应用初始化时关闭 fragment new state
 */
class KuaishouCompatCallback : IAppCallback {
    override fun getPriority(): Int = 0

    override fun attachContext(application: Application, context: Context) {
    }

    override fun initCompat(application: Application) {
        val logger = VLog.scoped("kuaishou")
        logger.log("kuaishou compat disabled fragment new state!!!")
        oOOOo0OO_2.oo0Oo0OO = false
    }


    override fun onAppCreate(application: Application) {

    }

    override fun isDelayInit(): Boolean {
        return false
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onAppTerminate(application: Application) {
    }


}
