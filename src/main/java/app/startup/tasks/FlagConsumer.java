package app.startup.tasks;

import app.anim.filter.LoggerFactory;
import app.console.report.EventDispatcher;
import java.util.Objects;

/**
 * Handles the Boolean result of the startup check. On true, it writes an info log and dispatches
 * an event through EventDispatcher with a payload built from the state with code 5. On false, it
 * sets pendingFlush on the state and calls reportState.
 */
public final class FlagConsumer implements io.reactivex.rxjava3.functions.Consumer {

    public final AppState state;

    public FlagConsumer(AppState state) {
        this.state = state;
    }

    @Override
    public final void accept(Object o) {
        AppState state = this.state;
        // A null item makes the unboxing in the if below throw a NullPointerException.
        Boolean value = (Boolean) o;
        // The state must be non-null before either branch touches it, so a null state fails here
        // first.
        Objects.requireNonNull(state);
        if (value) {

            LoggerFactory.AdLogger logger = AppLogger.getAdLogger();
            byte[] bytes = {};
            int prev;
            for (int index = 25; index >= 1; index = prev) {
                byte current = bytes[index];
                prev = index - 1;
                bytes[index] = (byte) (current ^ bytes[prev]);
            }
            bytes[0] = (byte) ((byte) 49 ^ bytes[0]);
            logger.info(new String(bytes, kotlin.text.Charsets.UTF_8));

            // The event name is built from its own byte array, separate from the log text above.
            byte[] eventBytes = {};
            int eventPrev;
            for (int index = 17; index >= 1; index = eventPrev) {
                byte current = eventBytes[index];
                eventPrev = index - 1;
                eventBytes[index] = (byte) (current ^ eventBytes[eventPrev]);
            }
            eventBytes[0] ^= (byte) 230;
            EventDispatcher.dispatchEvent(new String(eventBytes, kotlin.text.Charsets.UTF_8),
                    state.createPayload(5));
        } else {
            // On the false branch, nothing is logged or dispatched; only the state is updated and
            // asked to report.
            state.pendingFlush = true;
            state.reportState();
        }
    }
}
