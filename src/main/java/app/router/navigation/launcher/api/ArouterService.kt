package app.router.navigation.launcher.api

/** ARouter under the name these callers import it by. */
typealias ArouterService = com.alibaba.android.arouter.launcher.ARouter
