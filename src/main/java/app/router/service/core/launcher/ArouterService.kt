package app.router.service.core.launcher

/** ARouter under the name these callers import it by. */
typealias ArouterService = com.alibaba.android.arouter.launcher.ARouter
