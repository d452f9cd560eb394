/*
 * Shared error consumer that casts the received object to Throwable and otherwise discards it, so
 * errors passed to it are neither logged nor rethrown.
 */
package app.startup.tasks;

import io.reactivex.rxjava3.functions.Consumer;

public final class SilentErrorConsumer implements Consumer {
    public static final SilentErrorConsumer instance = new SilentErrorConsumer();

    @Override
    public final void accept(Object o) {
        Throwable error = (Throwable) o;
        AppState instance = AppState.instance;
    }
}
