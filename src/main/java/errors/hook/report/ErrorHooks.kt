package errors.hook.report

/** Where the app's caught errors are reported; the start installs the handler. */
object ErrorHooks {
    var handler: ErrorHandler? = null
}
