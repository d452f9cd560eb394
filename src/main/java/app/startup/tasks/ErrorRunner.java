package app.startup.tasks;

public final class ErrorRunner implements ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0oO0O00_2 {

    public final ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0OOOoo task;

    public ErrorRunner(ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0OOOoo task) {
        this.task = task;
    }

    @Override
    public final void accept(Object o) throws Throwable {
        ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0OOOoo action = this.task;
        Throwable error = (Throwable) o;
        action.run();
    }
}
