package app.startup.tasks;

import app.anim.filter.LoggerFactory;
import app.config.online.OnlineConfigData;
import app.config.online.RemoteConfigCache;
import app.console.report.AppProxy;
import app.feed.config.NewsConfig2;
import ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0OOOoo;

public final class ResultTask implements o0OOOoo {
    public final AppState context;
    public final o0OOOoo next;

    @Override
    public final void run() {
        AppState context = this.context;
        o0OOOoo next = this.next;

        LockPolicy instance = LockPolicy.instance;
        OnlineConfigData onlineConfig = RemoteConfigCache.instance.getState();
        NewsConfig2 config = onlineConfig != null ? onlineConfig.getNewsConfig() : null;
        long timeout = config != null ? config.getTimeout() : -1L;

        ooOOooO0.o0OOOoo.o0OOOoo.ooOoooO0.oooO0OOo_2 result;
        if (timeout > 0L) {
            result = AppProxy.instance.getLaunchTime()
                    .o0oo0O(new ElapsedCheck<>(timeout))
                    .ooO0oOo0(Boolean.TRUE)
                    .o00O0ooo();
        } else {
            LoggerFactory logger = AppLogger.instance.getAdLogger();
            // XOR-chained string decode
            byte[] data = {};
            int prev;
            for (int index = 22; index >= 1; index = prev) {
                byte current = data[index];
                prev = index - 1;
                data[index] = (byte) (current ^ data[prev]);
            }
            data[0] = (byte) ((byte) 200 ^ data[0]);
            logger.logEvent(new String(data, oOoo0O0O.oO0o0oOo.o0OOOoo.o0OOOoo));
            result = ooOOooO0.o0OOOoo.o0OOOoo.ooOoooO0.oooO0OOo_2.o00O0ooo(Boolean.TRUE);
        }

        result.oO0oOooO(
                new GuardedConsumer(context, next),
                ErrorConsumer.instance,
                ooOOooO0.o0OOOoo.o0OOOoo.o0oO0O00.ooOoooO0.o0OOOoo.ooOooo);
    }

    public ResultTask(AppState context, o0OOOoo next) {
        this.context = context;
        this.next = next;
    }
}
