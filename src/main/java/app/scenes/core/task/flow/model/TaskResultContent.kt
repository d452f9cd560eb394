package app.scenes.core.task.flow.model

import app.cache.model.ActionEntry

/** A popup task's steps under the names CacheCleanupFeature builds them by (the popup base reads them as a ResultGroup). */
class TaskResultContent(val title: String, val message: String, val actions: List<ActionEntry>)
