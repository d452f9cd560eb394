package app.startup.tasks;

import app.anim.filter.LoggerFactory;
import app.console.report.EventDispatcher;
import java.util.Objects;

public final class GuardedFlagConsumer implements ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0oO0O00_2 {

    public final AppState state;
    public final ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0OOOoo task;

    public GuardedFlagConsumer(AppState state, ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0OOOoo task) {
        this.state = state;
        this.task = task;
    }

    @Override
    public final void accept(Object o) throws Throwable {
        AppState state = this.state;
        ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0OOOoo action = this.task;
        Boolean value = (Boolean) o;
        Objects.requireNonNull(state);

        SafeListener safeListener = SafeListener.instance;
        boolean booleanValue = value;
        try {
            SafeListener.listenerGroup.onResult(booleanValue);
        } catch (Exception error) {
            LoggerFactory.logException(error, "");
        }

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
            logger.logInfo(new String(bytes, oOoo0O0O.oO0o0oOo.o0OOOoo.o0OOOoo));

            byte[] eventBytes = {};
            int eventPrev;
            for (int index = 17; index >= 1; index = eventPrev) {
                byte current = eventBytes[index];
                eventPrev = index - 1;
                eventBytes[index] = (byte) (current ^ eventBytes[eventPrev]);
            }
            eventBytes[0] = (byte) ((byte) 230 ^ eventBytes[0]);
            EventDispatcher.dispatchEvent(new String(eventBytes, oOoo0O0O.oO0o0oOo.o0OOOoo.o0OOOoo),
                    state.createPayload(3));
        }

        LoggerFactory.AdLogger logger = AppLogger.getAdLogger();
        byte[] bytes = {};
        int prev;
        for (int index = 20; index >= 1; index = prev) {
            byte current = bytes[index];
            prev = index - 1;
            bytes[index] = (byte) (current ^ bytes[prev]);
        }
        bytes[0] ^= (byte) 133;
        logger.logDebug(new String(bytes, oOoo0O0O.oO0o0oOo.o0OOOoo.o0OOOoo));
        action.run();
    }
}
