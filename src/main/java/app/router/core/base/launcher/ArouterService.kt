package app.router.core.base.launcher

/** ARouter under the name the feed's navigator uses. */
typealias ArouterService = com.alibaba.android.arouter.launcher.ARouter
