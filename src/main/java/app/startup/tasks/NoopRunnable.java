/*
 * Shared action whose run only reads AppState.instance into a local and has no other effect.
 */
package app.startup.tasks;

public final class NoopRunnable implements io.reactivex.rxjava3.functions.Action {
    public static final NoopRunnable instance = new NoopRunnable();

    @Override
    public final void run() {
        AppState state = AppState.instance;
    }
}
