package app.share

import app.anim.filter.LoggerFactory

// Reports how a share ended
object ShareResultNotifier {
    fun onShareFailed(message: String) {
        LoggerFactory.error("share failed: $message")
    }
}
