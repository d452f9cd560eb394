/*
 * Decides whether startup may go on and passes a Boolean to a GuardedConsumer holding the next
 * Action. When section B of the remote config has a positive retry delay, ElapsedCheck maps the
 * app launch time to that Boolean. When the config is missing or the delay is zero or less, the
 * task logs a message and emits TRUE directly. Subscription errors go to ErrorConsumer.
 */
package app.startup.tasks;

import app.anim.filter.LoggerFactory;
import app.config.online.OnlineConfigData;
import app.config.online.RemoteConfigCache;
import app.console.report.AppProxy;
import app.feed.config.NewsConfig2;
import io.reactivex.rxjava3.functions.Action;

public final class ResultTask implements Action {
    public final AppState context;
    public final Action next;

    @Override
    public final void run() {
        AppState context = this.context;
        Action next = this.next;

        LockPolicy instance = LockPolicy.instance;
        OnlineConfigData onlineConfig = RemoteConfigCache.INSTANCE.getState();
        NewsConfig2 config = onlineConfig != null ? onlineConfig.getSectionB() : null;
        // -1 marks a missing delay and falls into the else branch along with zero, so a delay of 0
        // and an absent config both emit TRUE.
        long timeout = config != null ? config.getRetryDelay() : -1L;

        io.reactivex.rxjava3.core.Observable result;
        if (timeout > 0L) {
            result = AppProxy.launchTime()
                    .map(new ElapsedCheck(timeout))
                    .onErrorReturnItem(Boolean.TRUE)
                    .toObservable();
        } else {
            LoggerFactory.AdLogger logger = AppLogger.instance.getAdLogger();
            // XOR-chained string decode
            byte[] data = {};
            int prev;
            for (int index = 22; index >= 1; index = prev) {
                byte current = data[index];
                prev = index - 1;
                data[index] = (byte) (current ^ data[prev]);
            }
            data[0] = (byte) ((byte) 200 ^ data[0]);
            logger.log(new String(data, kotlin.text.Charsets.UTF_8));
            result = io.reactivex.rxjava3.core.Observable.just(Boolean.TRUE);
        }

        result.subscribe(
                new GuardedConsumer(context, next),
                ErrorConsumer.instance,
                io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION);
    }

    public ResultTask(AppState context, Action next) {
        this.context = context;
        this.next = next;
    }
}
