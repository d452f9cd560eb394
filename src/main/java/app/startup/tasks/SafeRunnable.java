/*
 * Wraps an action so that running it never throws. Any Throwable from the wrapped action,
 * including Errors and a null action, is caught and discarded without logging.
 */
package app.startup.tasks;

public final class SafeRunnable implements io.reactivex.rxjava3.functions.Action {

    public final io.reactivex.rxjava3.functions.Action task;

    public SafeRunnable(io.reactivex.rxjava3.functions.Action task) {
        this.task = task;
    }

    @Override
    public final void run() {
        io.reactivex.rxjava3.functions.Action action = this.task;

        try {
            action.run();
        } catch (Throwable ignored) {
        }

    }
}
