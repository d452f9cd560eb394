package app.startup.tasks;

public final class SilentErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public static final SilentErrorConsumer instance = new SilentErrorConsumer();

    @Override
    public final void accept(Object o) {
        Throwable error = (Throwable) o;
        AppState state = AppState.instance;
    }
}
