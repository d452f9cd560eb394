package app.startup.tasks;

public final class SafeRunnable implements ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0OOOoo {

    public final ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0OOOoo task;

    public SafeRunnable(ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0OOOoo task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0OOOoo action = this.task;

        try {
            action.run();
        } catch (Throwable ignored) {
        }

    }
}
