package app.ads.splash

import app.feed.config.TaskInfo
import app.startup.tasks.ConfigHolder

/**
 * Runs when a web task's page ([ads.web.fragment.WebFragment]) is done with [task]: notes the task and how
 * its link was handled ([attempts]: 1 opened outside, 2 not opened, 3 opening failed).
 */
class StatusReporter(private val task: TaskInfo) : Runnable {
    var attempts: Int = 0

    override fun run() {
        ConfigHolder.logger().log("web task ${task.url} done, attempts=$attempts")
    }
}
