package app.router.api.launcher.service

/** ARouter under the name these callers import it by. */
typealias ArouterService = com.alibaba.android.arouter.launcher.ARouter
