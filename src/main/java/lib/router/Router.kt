package lib.router

/** The ARouter navigator under the name the WeChat entry scene uses. */
typealias Router = com.alibaba.android.arouter.launcher.ARouter
