/*
 * Consumer that takes a Boolean and runs the wrapped Runnable when it is true. When it is false,
 * it writes an error through the ad logger instead of running the Runnable.
 */
package app.startup.tasks;

import app.anim.filter.LoggerFactory;

public final class ConditionalRunner implements io.reactivex.rxjava3.functions.Consumer {

    public final Runnable action;

    public ConditionalRunner(Runnable action) {
        this.action = action;
    }

    @Override
    public final void accept(Object o) {
        Runnable action = this.action;

        // Unboxing the cast value throws a NullPointerException on a null item and a
        // ClassCastException on anything that is not a Boolean.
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
            logger.error(new String(bytes, kotlin.text.Charsets.UTF_8));

        }
    }
}
