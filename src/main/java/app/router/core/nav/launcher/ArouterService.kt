/*
 * Makes ARouter's launcher importable from this navigation package under another name.
 */
package app.router.core.nav.launcher

typealias ArouterService = com.alibaba.android.arouter.launcher.ARouter
