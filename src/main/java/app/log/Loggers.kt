package app.log

/** The app's log under the name the web pages write through. */
object Loggers {
    @JvmField
    val LOGGER: Logger = Logger
}
