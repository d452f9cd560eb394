package ads.flow.feature.service

import app.deeplink2.Navigator

/** The app's services by their route ([Navigator.navigate]). */
object ServiceHolder {
    @JvmStatic
    fun getService(route: String): Any? = Navigator.navigate<Any>(route)
}
