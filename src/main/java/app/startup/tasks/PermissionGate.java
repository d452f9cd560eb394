/*
 * Reads the cached remote config and picks one of two paths. When section B reports the offline
 * flag, the fallback Action runs. Otherwise an event is dispatched with AppState's parameter map
 * for code 131, and the fallback does not run. In StartupRunnable the fallback is AsyncLoadTask,
 * so the started check happens only under the offline flag.
 */
package app.startup.tasks;

import app.config.online.OnlineConfigData;
import app.config.online.RemoteConfigCache;
import app.console.report.EventDispatcher;
import app.feed.config.NewsConfig2;
import io.reactivex.rxjava3.functions.Action;

public final class PermissionGate implements Action {
    public final AppState context;
    public final Action fallback;

    @Override
    public final void run() throws Throwable {
        AppState context = this.context;
        Action fallback = this.fallback;

        LockPolicy instance = LockPolicy.instance;
        OnlineConfigData onlineConfig = RemoteConfigCache.INSTANCE.getState();
        NewsConfig2 config = onlineConfig != null ? onlineConfig.getSectionB() : null;

        // A missing config or section counts as the flag being off, which sends control to the
        // event branch.
        if (config != null ? config.hasOfflineFlag() : false) {
            fallback.run();
        } else {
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
                    context.getParamMap(131));
        }
    }

    public PermissionGate(AppState context, Action fallback) {
        this.context = context;
        this.fallback = fallback;
    }
}
