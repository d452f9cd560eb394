/*
 * Consumer of AdItem whose accept ignores every item, null included.
 */
package ads.ui.templates

import androidx.core.util.Consumer
import app.adsdk.core.manager.nativead.model.AdItem

object IgnoringConsumer : Consumer<AdItem> {
    override fun accept(key: AdItem?) = Unit
}
