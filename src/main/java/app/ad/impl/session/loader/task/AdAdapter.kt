package app.ad.impl.session.loader.task

/** The ad loading layer, as the ad service asks it. */
object AdAdapter {
    /** The pool of loaded native ads. */
    object Registry {
        val instance: app.ads.core.load.task.pool.AdRegistry
            get() = app.ads.core.load.task.pool.AdRegistry.getInstance()
    }
}
