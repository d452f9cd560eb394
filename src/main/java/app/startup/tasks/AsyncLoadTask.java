package app.startup.tasks;

import app.console.report.AppProxy;
import java.util.concurrent.Callable;
import ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0OOOoo;

public final class AsyncLoadTask implements o0OOOoo {
    public final AppState context;
    public final o0OOOoo next;

    @Override
    public final void run() {
        AppState context = this.context;
        o0OOOoo next = this.next;

        AppProxy appProxy = AppProxy.instance;
        Callable callable = () -> appProxy.isStarted();

        new ooOOooO0.o0OOOoo.o0OOOoo.o0oO0O00.o0oO0O00.oO00OOo0.oO0oOooO_2<>(callable)
                .oooO0OOo(ooOOooO0.o0OOOoo.o0OOOoo.OO0O.o0OOOoo.ooOooo_3)
                .OOoOO0(ooOOooO0.o0OOOoo.o0OOOoo.o0OOOoo.ooOooo.ooOoooO0.o0OOOoo())
                .oO0oOooO(
                        new KeyItemBinding(context, next),
                        ooOOooO0.o0OOOoo.o0OOOoo.o0oO0O00.ooOoooO0.o0OOOoo.o0oO0O00_4,
                        ooOOooO0.o0OOOoo.o0OOOoo.o0oO0O00.ooOoooO0.o0OOOoo.ooOooo
                );
    }

    public AsyncLoadTask(AppState context, o0OOOoo next) {
        this.context = context;
        this.next = next;
    }
}
