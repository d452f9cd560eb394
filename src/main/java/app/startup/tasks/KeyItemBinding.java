package app.startup.tasks;

import app.console.report.EventDispatcher;
import ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0OOOoo;
import ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0oO0O00_2;

public final class KeyItemBinding implements o0oO0O00_2 {
    public final AppState context;
    public final o0OOOoo fallback;

    @Override
    public final void accept(Object o) throws Throwable {
        AppState context = this.context;
        o0OOOoo fallback = this.fallback;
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
            EventDispatcher.dispatchEvent(new String(data, oOoo0O0O.oO0o0oOo.o0OOOoo.o0OOOoo),
                    context.getParamMap(1301));
        } else {
            fallback.run();
        }
    }

    public KeyItemBinding(AppState context, o0OOOoo fallback) {
        this.context = context;
        this.fallback = fallback;
    }
}
