/*
 * Turns AdActionHandler.handleAction into a no-argument function by capturing the activity, menu
 * id and cache entry and forwarding them when invoked.
 */
package app.ad.action

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.cache.model2.CacheEntry

class MenuActionLambda(
    val handler: AdActionHandler,
    val activity: FragmentActivity,
    val view: View,
    val menuId: Int,
    val item: CacheEntry,
) : () -> Unit {
    override fun invoke() {
        handler.handleAction(activity,menuId,item)
    }
}
