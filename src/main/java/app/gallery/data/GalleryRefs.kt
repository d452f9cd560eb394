package app.gallery.data

import app.anim.filter.LoggerFactory
import app.device2.EventLogger

// The logger as the repository reaches it
val EventLogger.instance: EventLogger get() = this
val EventLogger.logger: EventLogger get() = this
fun EventLogger.log(msg: String) = LoggerFactory.log(msg)
