package app.startup.tasks;

import app.config.online.OnlineConfigData;
import app.config.online.RemoteConfigCache;
import app.console.report.EventDispatcher;
import app.feed.config.NewsConfig2;
import ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0OOOoo;

public final class PermissionGate implements o0OOOoo {
    public final AppState context;
    public final o0OOOoo fallback;

    @Override
    public final void run() throws Throwable {
        AppState context = this.context;
        o0OOOoo fallback = this.fallback;

        LockPolicy instance = LockPolicy.instance;
        OnlineConfigData onlineConfig = RemoteConfigCache.instance.getState();
        NewsConfig2 config = onlineConfig != null ? onlineConfig.getNewsConfig() : null;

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
            EventDispatcher.dispatchEvent(new String(data, oOoo0O0O.oO0o0oOo.o0OOOoo.o0OOOoo),
                    context.getParamMap(131));
        }
    }

    public PermissionGate(AppState context, o0OOOoo fallback) {
        this.context = context;
        this.fallback = fallback;
    }
}
