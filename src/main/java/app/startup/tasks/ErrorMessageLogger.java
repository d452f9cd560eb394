package app.startup.tasks;

/**
 * Shared consumer that passes the message of each received Throwable to the ad logger's logError.
 * A Throwable without a message passes null.
 */
public final class ErrorMessageLogger implements io.reactivex.rxjava3.functions.Consumer {

    public static final ErrorMessageLogger instance = new ErrorMessageLogger();

    @Override
    public final void accept(Object o) {
        Throwable error = (Throwable) o;
        AppState state = AppState.instance;
        AppLogger.getAdLogger().logError(error.getMessage());
    }
}
