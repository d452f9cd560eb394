package ads.ui.templates

import app.media.model.Consumer
import app.adsdk.core.manager.nativead.model.AdItem

object IgnoringConsumer : Consumer<AdItem> {
    override fun accept(key: AdItem?) = Unit
}
