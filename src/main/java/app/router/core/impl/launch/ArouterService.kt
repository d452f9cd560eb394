package app.router.core.impl.launch

typealias ArouterService = com.alibaba.android.arouter.launcher.ARouter
