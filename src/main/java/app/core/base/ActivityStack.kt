package app.core.base

import android.app.Activity
import app.core.state.ActivityTracker

/** The app's open activities, as [ActivityTracker] records them, under the name the hot input box reads them by. */
class ActivityStack private constructor() {
    val activities: List<Activity> get() = ActivityTracker.getInstance().createdActivities.toList()

    companion object {
        val instance: ActivityStack by lazy { ActivityStack() }
    }
}
