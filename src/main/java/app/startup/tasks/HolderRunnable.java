/*
 * Runnable that only checks that the stored state is non-null, throwing a NullPointerException
 * when it is null, and does nothing else.
 */
package app.startup.tasks;

import java.util.Objects;

public class HolderRunnable implements Runnable {

    public final AppState state;

    public HolderRunnable(AppState state) {
        this.state = state;
    }

    @Override
    public void run() {
        Objects.requireNonNull(state);
    }
}
