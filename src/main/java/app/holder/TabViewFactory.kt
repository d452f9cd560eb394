/*
 * Turns a TabItem into a BadgeTabView, copying its icon and title into fields that the view
 * applies once it is attached to a window.
 */
package app.holder

import android.content.Context
import app.media.model.factory.ConnectingViewModel
import app.tab.item.TabItem

/**
 * Factory class, generate BadgeTabView objects according to TabItem
 */
object TabViewFactory : ConnectingViewModel {

    override fun create(context: Any?, parent: Any?, any: Any?): Any? {
        // These casts throw ClassCastException when the arguments are not a Context and a TabItem.
        val ctx = context as Context
        val entity = any as TabItem
        return BadgeTabView(ctx).apply {
            this.mResId = entity.getResId()
            this.mName = entity.title
        }
    }
}
