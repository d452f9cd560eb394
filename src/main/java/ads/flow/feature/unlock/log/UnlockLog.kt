/*
 * Gives the unlock flow one logger, created on first use.
 */
package ads.flow.feature.unlock.log

import app.anim.filter.LoggerFactory

/** The unlock flow's logger. */
object UnlockLog {
    @JvmStatic
    val logger: LoggerFactory.AdLogger by lazy { LoggerFactory.getLogger(UnlockLog::class.java.simpleName) }
}
