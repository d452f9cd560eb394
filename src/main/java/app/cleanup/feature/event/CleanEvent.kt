package app.cleanup.feature.event

import app.media.model.ItemCard

/** Posted on the EventBus when a category of the WeChat/QQ clean page ([type]) has a new card ([data]). */
class CleanEvent(val type: Int, val data: ItemCard)
