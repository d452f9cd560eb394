package app.startup.tasks;

/**
 * Error consumer that ignores the Throwable it receives and runs the wrapped action, so the next
 * step still happens when the upstream fails. An exception from the action propagates out of
 * accept.
 */
public final class ErrorRunner implements io.reactivex.rxjava3.functions.Consumer {

    public final io.reactivex.rxjava3.functions.Action task;

    public ErrorRunner(io.reactivex.rxjava3.functions.Action task) {
        this.task = task;
    }

    @Override
    public final void accept(Object o) throws Throwable {
        io.reactivex.rxjava3.functions.Action action = this.task;
        Throwable error = (Throwable) o;
        action.run();
    }
}
