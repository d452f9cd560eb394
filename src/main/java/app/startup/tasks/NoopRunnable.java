package app.startup.tasks;

public final class NoopRunnable implements ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0OOOoo {
    public static final NoopRunnable instance = new NoopRunnable();

    @Override
    public final void run() {
        AppState state = AppState.instance;
    }
}
