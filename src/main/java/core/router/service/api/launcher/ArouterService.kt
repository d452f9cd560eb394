package core.router.service.api.launcher

/** The router under the name the game hosts use. */
typealias ArouterService = com.alibaba.android.arouter.launcher.ARouter
