package app.router.core.impl.launch

/** ARouter's launcher under the name the web download code imports. */
typealias ArouterService = com.alibaba.android.arouter.launcher.ARouter
