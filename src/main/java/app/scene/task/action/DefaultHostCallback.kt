package app.scene.task.action

import app.host.api.PageHost

/** The landing pages' host callback: a closed host finishes its activity. */
object DefaultHostCallback : PageHost.Callback {
    override fun onHostClosed(host: PageHost) {
        if (!host.activity.isFinishing) {
            host.activity.finish()
        }
    }
}
