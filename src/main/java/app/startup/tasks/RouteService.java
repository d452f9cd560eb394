/*
 * Consumes a Boolean. On false it logs a message and dispatches an event with AppState's parameter
 * map for code 2. On true it runs the stored Runnable. The Runnable is reached only on true, and
 * the log and event happen only on false.
 */
package app.startup.tasks;

import app.anim.filter.LoggerFactory;
import app.console.report.EventDispatcher;
import io.reactivex.rxjava3.functions.Consumer;

public final class RouteService implements Consumer {
    public final AppState context;
    public final Runnable action;

    @Override
    public final void accept(Object o) {
        AppState context = this.context;
        Runnable action = this.action;
        // A null value fails on unboxing before the branch is chosen.
        Boolean enabled = (Boolean) o;

        if (!enabled) {
            LoggerFactory.AdLogger logger = AppLogger.getLogger();
            // XOR-chained string decode
            byte[] logData = {};
            int prev;
            for (int index = 33; index >= 1; index = prev) {
                byte current = logData[index];
                prev = index - 1;
                logData[index] = (byte) (current ^ logData[prev]);
            }
            logData[0] = (byte) ((byte) 46 ^ logData[0]);
            logger.log(new String(logData, kotlin.text.Charsets.UTF_8));

            byte[] eventData = {};
            int previous;
            for (int position = 17; position >= 1; position = previous) {
                byte value = eventData[position];
                previous = position - 1;
                eventData[position] = (byte) (value ^ eventData[previous]);
            }
            eventData[0] = (byte) ((byte) 230 ^ eventData[0]);
            // The log line is written before this dispatch, so a failed dispatch still leaves the
            // log entry.
            EventDispatcher.dispatchEvent(new String(eventData, kotlin.text.Charsets.UTF_8),
                    context.getParamMap(2));
        } else {
            action.run();
        }
    }

    public RouteService(AppState context, Runnable action) {
        this.context = context;
        this.action = action;
    }
}
