/*
 * Context extensions that open ARouter routes with one string extra. The three shorter functions
 * each fix a route and delegate to one of the two general functions. Those build the postcard,
 * attach the extra under a fixed key, and navigate using the receiving Context.
 */
package app.network.check

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import support.text.StringDecoder as ByteDecoder
import oo00ooOo.o0000O.o0OOOoo

// 路由跳转工具函数
fun Context.navigateTo(extra: String) {
    navigateToRouteWithExtra(o0OOOoo.oOoOO0(byteArrayOf(), 234), extra)
}

fun Context.navigateToRoute(extra: String) {
    navigateToRouteWithExtra(ByteDecoder.decode(byteArrayOf(), 97), extra)
}

fun Context.navigateToRouteWithCallback(
    extra: String,
    callback: (Postcard) -> Unit
) {
    navigateToRouteWithExtraCallback(ByteDecoder.decode(byteArrayOf(), 173), extra, callback)
}

fun Context.navigateToRouteWithExtraCallback(
    route: String,
    extra: String,
    callback: (Postcard) -> Unit
) {
    val postcard = ARouter.getInstance()
        .build(route)
        .withString(o0OOOoo.oOoOO0(byteArrayOf(), 88), extra)
    // The callback runs before navigation, so it can add more fields to the postcard.
    callback(postcard)
    postcard.navigation(this)
}

fun Context.navigateToRouteWithExtra(
    route: String,
    extra: String
) {
    ARouter.getInstance()
        .build(route)
        .withString(ByteDecoder.decode(byteArrayOf(), 66), extra)
        .navigation(this)
}
