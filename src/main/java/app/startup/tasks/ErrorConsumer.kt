package app.startup.tasks

import io.reactivex.rxjava3.functions.Consumer

/** Error handler of the start flow's checks: logs the error's message. */
object ErrorConsumer : Consumer<Throwable> {
    @JvmField
    val instance: ErrorConsumer = this

    override fun accept(error: Throwable) {
        ErrorMessageLogger.instance.accept(error)
    }
}
