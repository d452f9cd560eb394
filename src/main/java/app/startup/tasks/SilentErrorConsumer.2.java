package app.startup.tasks;

import ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0oO0O00_2;

public final class SilentErrorConsumer implements o0oO0O00_2 {
    public static final SilentErrorConsumer instance = new SilentErrorConsumer();

    @Override
    public final void accept(Object o) {
        Throwable error = (Throwable) o;
        AppState instance = AppState.instance;
    }
}
