package app.activity.lifecycle

/** Holds the part of the start that [StartupTask] runs once the app has settled. */
class AppComponentHolder(val task: Runnable)
