package app.startup.tasks;

import app.console.report.EventDispatcher;
import app.console.report.ReportThrottle;
import app.text.codec.strings.decoder.TextDecoder;
import java.util.Objects;
import textcodec.xor.StringDecoder;

public final class StartupTask implements ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0OOOoo {

    public final AppState store;

    public StartupTask(AppState store) {
        this.store = store;
    }

    @Override
    public final void run() {
        AppState store = this.store;
        Objects.requireNonNull(store);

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
            EventDispatcher.dispatchEvent(new String(bytes, oOoo0O0O.oO0o0oOo.o0OOOoo.o0OOOoo),
                    store.createPayload(238));
        } else {
            ConfigRepository config = ConfigRepository.instance;
            long currentTime = System.currentTimeMillis();
            Tracker tracker = Tracker.instance;
            ooOOooO0.o0OOOoo.o0OOOoo.o0oO0O00.o0oO0O00.o0oO0O00.o0OOOoo trackerSingle = new ooOOooO0.o0OOOoo.o0OOOoo.o0oO0O00.o0oO0O00.o0oO0O00.o0OOOoo<>(tracker);

            oOoo0O0O.o00O0ooo.ooOoooO0.o00O0oOo.oO00OOo0(trackerSingle,
                    StringDecoder.decode(new byte[]{}, 207));

            BatteryStatusEmitter batteryEmitter = BatteryStatusEmitter.instance;
            ooOOooO0.o0OOOoo.o0OOOoo.ooOoooO0.oOOO000O_2 batterySingle = new ooOOooO0.o0OOOoo.o0OOOoo.o0oO0O00.o0oO0O00.o0oO0O00.o0OOOoo<>(batteryEmitter);

            oOoo0O0O.o00O0ooo.ooOoooO0.o00O0oOo.oO00OOo0(batterySingle,
                    TextDecoder.decode(new byte[]{}, 51));

            ooOOooO0.o0OOOoo.o0OOOoo.ooOoooO0.oOOO000O_2.o000OO(trackerSingle,
                    batterySingle.o0oo0O(new DayElapsedFunction(store, currentTime)), new BooleanOrFunction(store))
                    .o00O0oOo(ooOOooO0.o0OOOoo.o0OOOoo.o0OOOoo.ooOooo.ooOoooO0.o0OOOoo()).ooO0oOo0(Boolean.FALSE)
                    .OO0O(new FlagConsumer(store), ErrorConsumer.INSTANCE);
        }
    }
}
