package core.router.api.launch.impl

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/** The router under the name the embedded web page uses: routes by path, injects arguments, finds services. */
class ArouterService private constructor() {

    fun build(path: String): Postcard = ARouter.getInstance().build(path)

    fun inject(target: Any) {
        ARouter.getInstance().inject(target)
    }

    fun <T> getService(service: Class<out T>): T? = ARouter.getInstance().navigation(service)

    companion object {
        private val shared by lazy { ArouterService() }

        @JvmStatic
        fun getInstance(): ArouterService = shared
    }
}
