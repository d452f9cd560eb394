package app.startup.tasks;

import app.anim.filter.LoggerFactory;

public final class ConditionalRunner implements ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0oO0O00_2 {

    public final Runnable action;

    public ConditionalRunner(Runnable action) {
        this.action = action;
    }

    @Override
    public final void accept(Object o) {
        Runnable action = this.action;

        boolean value = (Boolean) o;
        if (value) {
            action.run();
        } else {

            LoggerFactory.AdLogger logger = AppLogger.getAdLogger();
            byte[] bytes = {};
            int prev;
            for (int index = 19; index >= 1; index = prev) {
                byte current = bytes[index];
                prev = index - 1;
                bytes[index] = (byte) (current ^ bytes[prev]);
            }
            bytes[0] = (byte) ((byte) 115 ^ bytes[0]);
            logger.logError(new String(bytes, oOoo0O0O.oO0o0oOo.o0OOOoo.o0OOOoo));

        }
    }
}
