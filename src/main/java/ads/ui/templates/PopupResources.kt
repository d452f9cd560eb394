/*
 * Re-exposes the popup tasks' layout ids from the app's R class as @JvmField fields, which Java
 * sees as static fields of PopupResources.
 */
package ads.ui.templates

import com.xhyandroidkl.ywqctstech.R

/** The popup tasks' templates (app/news/popup). */
object PopupResources {
    @JvmField
    val news_tp_pop_power_in: Int = R.layout.news_tp_pop_power_in

    @JvmField
    val news_tp_pop_sjncbz: Int = R.layout.news_tp_pop_sjncbz

    @JvmField
    val news_tp_pop_yxsdbm: Int = R.layout.news_tp_pop_yxsdbm

    @JvmField
    val news_tp_pop_power_out: Int = R.layout.news_tp_pop_power_out

    @JvmField
    val news_tp_pop_wifi_disconnect: Int = R.layout.news_tp_pop_wifi_disconnect

    /**
     * The doubled underscore matches the resource's own name.
     */
    @JvmField
    val news_tp__pop_danliangxj: Int = R.layout.news_tp__pop_danliangxj

    @JvmField
    val img_pop_phone_screen: Int = R.layout.img_pop_phone_screen
}
