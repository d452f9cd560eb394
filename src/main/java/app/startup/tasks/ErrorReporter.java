/*
 * Handles a Throwable from an RxJava stream by dispatching an event with AppState's parameter map
 * for code 6, logging the error through the ad logger, and forwarding it to SafeListener. The
 * three steps run in that order on the calling thread, so a failure in an earlier step stops the
 * later ones.
 */
package app.startup.tasks;

import app.anim.filter.LoggerFactory;
import app.console.report.EventDispatcher;
import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorReporter implements Consumer {
    public final AppState context;

    @Override
    public final void accept(Object o) {
        AppState context = this.context;
        // The cast expects only Throwables, which is what an RxJava error consumer receives.
        Throwable e = (Throwable) o;

        // XOR-chained string decode
        byte[] eventData = {};
        int prev;
        for (int index = 17; index >= 1; index = prev) {
            byte current = eventData[index];
            prev = index - 1;
            eventData[index] = (byte) (current ^ eventData[prev]);
        }
        eventData[0] = (byte) ((byte) 230 ^ eventData[0]);
        EventDispatcher.dispatchEvent(new String(eventData, kotlin.text.Charsets.UTF_8),
                context.getParamMap(6));

        LoggerFactory.AdLogger logger = AppLogger.getLogger();
        byte[] logData = {};
        int previous;
        for (int position = 14; position >= 1; position = previous) {
            byte value = logData[position];
            previous = position - 1;
            logData[position] = (byte) (value ^ logData[previous]);
        }
        logData[0] = (byte) ((byte) 136 ^ logData[0]);
        // The logger receives the Throwable itself along with the message text.
        logger.error(e, new String(logData, kotlin.text.Charsets.UTF_8));

        SafeListener.instance.onError(e);
    }

    public ErrorReporter(AppState context) {
        this.context = context;
    }
}
