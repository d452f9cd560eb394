package app.startup.tasks;

import app.anim.filter.LoggerFactory;
import app.console.report.EventDispatcher;
import java.util.Objects;

/**
 * Receives the Boolean outcome of the configuration check from ChainedTask. It first forwards the
 * value to SafeListener.listenerGroup.onChargingChanged. Only when the value is false does it log
 * an info message and dispatch an event with payload code 3. In both cases it then writes a debug
 * log and runs the stored action, so the next step follows unless one of the earlier calls throws.
 */
public final class GuardedFlagConsumer implements io.reactivex.rxjava3.functions.Consumer {

    public final AppState state;
    public final io.reactivex.rxjava3.functions.Action task;

    public GuardedFlagConsumer(AppState state, io.reactivex.rxjava3.functions.Action task) {
        this.state = state;
        this.task = task;
    }

    @Override
    public final void accept(Object o) throws Throwable {
        AppState state = this.state;
        io.reactivex.rxjava3.functions.Action action = this.task;
        Boolean value = (Boolean) o;
        Objects.requireNonNull(state);

        SafeListener safeListener = SafeListener.instance;
        boolean booleanValue = value;
        // The listener call is wrapped so that an Exception from a listener is passed to
        // LoggerFactory.logException with an empty message and does not stop the rest of accept.
        // Errors, being outside Exception, are not caught.
        try {
            SafeListener.listenerGroup.onChargingChanged(booleanValue);
        } catch (Exception error) {
            LoggerFactory.logException(error, "");
        }

        // The false path only adds logging and an event; it does not skip the debug log or the
        // action further down.
        if (!value) {

            ConfigRepository config = ConfigRepository.instance;
            LoggerFactory.AdLogger logger = AppLogger.getAdLogger();
            byte[] bytes = {};
            int prev;
            for (int index = 13; index >= 1; index = prev) {
                byte current = bytes[index];
                prev = index - 1;
                bytes[index] = (byte) (current ^ bytes[prev]);
            }
            bytes[0] = (byte) ((byte) 203 ^ bytes[0]);
            logger.info(new String(bytes, kotlin.text.Charsets.UTF_8));

            byte[] eventBytes = {};
            int eventPrev;
            for (int index = 17; index >= 1; index = eventPrev) {
                byte current = eventBytes[index];
                eventPrev = index - 1;
                eventBytes[index] = (byte) (current ^ eventBytes[eventPrev]);
            }
            eventBytes[0] = (byte) ((byte) 230 ^ eventBytes[0]);
            EventDispatcher.dispatchEvent(new String(eventBytes, kotlin.text.Charsets.UTF_8),
                    state.createPayload(3));
        }

        // This debug log and the action run for true and false alike.
        LoggerFactory.AdLogger logger = AppLogger.getAdLogger();
        byte[] bytes = {};
        int prev;
        for (int index = 20; index >= 1; index = prev) {
            byte current = bytes[index];
            prev = index - 1;
            bytes[index] = (byte) (current ^ bytes[prev]);
        }
        bytes[0] ^= (byte) 133;
        logger.debug(new String(bytes, kotlin.text.Charsets.UTF_8));
        // Unlike GuardedConsumer, this method does not catch a Throwable from the action. Because
        // accept declares throws Throwable, the failure goes back to RxJava.
        action.run();
    }
}
