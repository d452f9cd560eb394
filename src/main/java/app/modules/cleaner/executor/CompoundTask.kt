package app.modules.cleaner.executor

import app.ads.core.loader.AdRequestHandler
import app.junk.scan.JunkCleaner

/**
 * A junk clean run over several sources at once, under the name the lag speed-up scene uses: the
 * [Builder] gives the sources ([Builder.currentConcurrentHooks]) and the count limit, and
 * `CompoundTask(builder)` makes the [JunkCleaner] the scheduler runs.
 */
object CompoundTask {

    class Builder {
        var limit: Int? = null
        var currentConcurrentHooks: List<AdRequestHandler>? = null
        var callback: JunkCleaner.BatchCallback? = null
    }

    operator fun invoke(builder: Builder): JunkCleaner {
        val cleaner = JunkCleaner.CleanerBuilder()
        cleaner.limit = builder.limit
        cleaner.items = builder.currentConcurrentHooks
        cleaner.callback = builder.callback
        return JunkCleaner(cleaner)
    }
}
