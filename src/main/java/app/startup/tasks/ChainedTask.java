/*
 * Runs one pass of the configuration check. It takes the Single from
 * ConfigRepository.instance.getTask(), maps its value with a ResultMapper bound to the shared
 * state, and turns any error into false. The first action is attached through doFinally. The
 * second action is handed to both GuardedFlagConsumer for the success path and ErrorRunner for the
 * error path.
 */
package app.startup.tasks;

import java.util.Objects;

public final class ChainedTask implements io.reactivex.rxjava3.functions.Action {

    public final AppState state;
    public final io.reactivex.rxjava3.functions.Action first;
    public final io.reactivex.rxjava3.functions.Action second;

    public ChainedTask(AppState state, io.reactivex.rxjava3.functions.Action first,
            io.reactivex.rxjava3.functions.Action second) {
        this.state = state;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        AppState state = this.state;
        io.reactivex.rxjava3.functions.Action finallyAction = this.first;
        io.reactivex.rxjava3.functions.Action nextAction = this.second;
        Objects.requireNonNull(state);

        io.reactivex.rxjava3.core.Single source = ConfigRepository.instance.getTask();

        ResultMapper mapper = new ResultMapper(state);

        // onErrorReturnItem makes a failed fetch or a failed mapping emit false, so the success
        // consumer sees that failure as a false flag.
        io.reactivex.rxjava3.core.Single mapped = source.map(
                mapper).onErrorReturnItem(Boolean.FALSE);

        Objects.requireNonNull(finallyAction, "onFinally is null");

        // doFinally sits before subscribe, so the first action runs after the consumer has handled
        // the result, or on disposal.
        mapped.doFinally(finallyAction)
                .subscribe(new GuardedFlagConsumer(state, nextAction), new ErrorRunner(nextAction));

    }
}
