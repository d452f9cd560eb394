package app.startup.tasks;

public final class ErrorMessageLogger implements ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0oO0O00_2 {

    public static final ErrorMessageLogger instance = new ErrorMessageLogger();

    @Override
    public final void accept(Object o) {
        Throwable error = (Throwable) o;
        AppState state = AppState.instance;
        AppLogger.getAdLogger().logError(error.getMessage());
    }
}
