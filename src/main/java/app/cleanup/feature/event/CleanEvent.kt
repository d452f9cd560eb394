package app.cleanup.feature.event

/**
 * Posted on the EventBus when a category of the WeChat/QQ clean page ([app.model3.TabItem.type]) has a new card
 * ([app.model3.TabItem.data]): the event the media pages post as [app.model3.TabItem].
 */
typealias CleanEvent = app.model3.TabItem
