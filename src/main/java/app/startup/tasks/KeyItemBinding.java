/*
 * Consumes a Boolean, such as the started result from AsyncLoadTask. A true value dispatches an
 * event with AppState's parameter map for code 1301, and a false value runs the fallback Action
 * instead. Exactly one branch runs for each value, so the fallback is skipped whenever the event
 * is sent.
 */
package app.startup.tasks;

import app.console.report.EventDispatcher;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class KeyItemBinding implements Consumer {
    public final AppState context;
    public final Action fallback;

    @Override
    public final void accept(Object o) throws Throwable {
        AppState context = this.context;
        Action fallback = this.fallback;
        // Unboxing a null value would throw NullPointerException before either branch runs.
        Boolean enabled = (Boolean) o;

        if (enabled) {
            // XOR-chained string decode
            byte[] data = {};
            int prev;
            for (int index = 17; index >= 1; index = prev) {
                byte current = data[index];
                prev = index - 1;
                data[index] = (byte) (current ^ data[prev]);
            }
            data[0] = (byte) ((byte) 230 ^ data[0]);
            EventDispatcher.dispatchEvent(new String(data, kotlin.text.Charsets.UTF_8),
                    context.getParamMap(1301));
        } else {
            fallback.run();
        }
    }

    public KeyItemBinding(AppState context, Action fallback) {
        this.context = context;
        this.fallback = fallback;
    }
}
