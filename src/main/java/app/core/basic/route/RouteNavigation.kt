package app.core.basic.route

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the ARouter page at [routePath] from [activityContext], after [extrasConfigurator] has written its arguments. */
fun navigateToRouteWithCallback(
    activityContext: Context,
    routePath: String,
    extrasConfigurator: (Postcard) -> Unit,
) {
    val postcard = ARouter.getInstance().build(routePath)
    extrasConfigurator(postcard)
    postcard.navigation(activityContext)
}
