package app.base.common.core.ui.task

/** A task of the splash screen's start: [showSplashAd] runs it. */
abstract class StartupTask {
    abstract fun showSplashAd()
}
