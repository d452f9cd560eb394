package app.router.core.facade.launcher

/** The router the scenes navigate with, under its renamed name: ARouter. */
typealias ArouterService = com.alibaba.android.arouter.launcher.ARouter
