package app.startup.tasks;

import java.util.Objects;

public final class ChainedTask implements ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0OOOoo {

    public final AppState state;
    public final ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0OOOoo first;
    public final ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0OOOoo second;

    public ChainedTask(AppState state, ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0OOOoo first,
            ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0OOOoo second) {
        this.state = state;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        AppState state = this.state;
        ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0OOOoo finallyAction = this.first;
        ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0OOOoo nextAction = this.second;
        Objects.requireNonNull(state);

        ooOOooO0.o0OOOoo.o0OOOoo.ooOoooO0.oOOO000O_2 source = ConfigRepository.instance.getTask();

        ResultMapper mapper = new ResultMapper(state);

        ooOOooO0.o0OOOoo.o0OOOoo.ooOoooO0.oOOO000O_2 mapped = new ooOOooO0.o0OOOoo.o0OOOoo.o0oO0O00.o0oO0O00.o0oO0O00.ooOooo<>(source,
                mapper).ooO0oOo0(Boolean.FALSE);

        Objects.requireNonNull(finallyAction, "onFinally is null");

        new ooOOooO0.o0OOOoo.o0OOOoo.o0oO0O00.o0oO0O00.o0oO0O00.ooOoooO0<>(mapped, finallyAction)
                .OO0O(new GuardedFlagConsumer(state, nextAction), new ErrorRunner(nextAction));

    }
}
