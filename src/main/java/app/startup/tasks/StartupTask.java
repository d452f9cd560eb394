/*
 * Starts the startup check. If ReportThrottle reports a blocked app, it reports error 11,
 * dispatches an event with payload code 238 and stops there. Otherwise it zips two Singles: one
 * from ResultEmitter, and one from BatteryStatusEmitter mapped through DayElapsedFunction against
 * the current time. It combines them with BooleanOrFunction and delivers the result to
 * FlagConsumer on the Android main thread.
 */
package app.startup.tasks;

import app.console.report.EventDispatcher;
import app.console.report.ReportThrottle;
import support.text.StringDecoder;
import java.util.Objects;
import support.text.StringDecoder;

public final class StartupTask implements io.reactivex.rxjava3.functions.Action {

    public final AppState store;

    public StartupTask(AppState store) {
        this.store = store;
    }

    @Override
    public final void run() {
        AppState store = this.store;
        Objects.requireNonNull(store);

        // The blocked check comes first, so when it holds, neither Single is created or
        // subscribed.
        if (ReportThrottle.isBlockedApp()) {
            ReportThrottle.reportError(11);
            byte[] bytes = {};
            int prev;
            for (int index = 17; index >= 1; index = prev) {
                byte current = bytes[index];
                prev = index - 1;
                bytes[index] = (byte) (current ^ bytes[prev]);
            }
            bytes[0] = (byte) ((byte) 230 ^ bytes[0]);
            EventDispatcher.dispatchEvent(new String(bytes, kotlin.text.Charsets.UTF_8),
                    store.createPayload(238));
        } else {
            ConfigRepository config = ConfigRepository.instance;
            // The time is read once, before subscription, so DayElapsedFunction compares the
            // emitted value against this moment rather than against the moment the value arrives.
            long currentTime = System.currentTimeMillis();
            ResultEmitter tracker = ResultEmitter.INSTANCE;
            io.reactivex.rxjava3.core.Single trackerSingle = io.reactivex.rxjava3.core.Single.create(tracker);

            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(trackerSingle,
                    StringDecoder.decode(new byte[]{}, 207));

            BatteryStatusEmitter batteryEmitter = BatteryStatusEmitter.instance;
            io.reactivex.rxjava3.core.Single batterySingle = io.reactivex.rxjava3.core.Single.create(batteryEmitter);

            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(batterySingle,
                    StringDecoder.decode(new byte[]{}, 51));

            // zip needs both Singles to succeed. If either fails, the error crosses to the main
            // thread and onErrorReturnItem turns it into false, so FlagConsumer takes its false
            // branch and sets pendingFlush.
            io.reactivex.rxjava3.core.Single.zip(trackerSingle,
                    batterySingle.map(new DayElapsedFunction(store, currentTime)), new BooleanOrFunction(store))
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).onErrorReturnItem(Boolean.FALSE)
                    .subscribe(new FlagConsumer(store), ErrorConsumer.INSTANCE);
        }
    }
}
