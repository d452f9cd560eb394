package app.ads.core.flow.page

import app.anim.filter.LoggerFactory

/** Notes the flow pages that could not be made. */
object AdFlowTracker {
    @JvmStatic
    var failedCount = 0
        private set

    @JvmStatic
    fun onCreateFailed() {
        failedCount++
        LoggerFactory.getLogger(AdFlowTracker::class.java.simpleName).warn(failedCount.toString())
    }
}
