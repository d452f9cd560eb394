/*
 * Checks on the RxJava io scheduler whether AppProxy reports the app as started, then hands that
 * Boolean on the Android main thread to a KeyItemBinding holding the shared AppState and the next
 * Action. run returns before the check completes, and errors go to RxJava's missing-error handler.
 */
package app.startup.tasks;

import app.console.report.AppProxy;
import java.util.concurrent.Callable;
import io.reactivex.rxjava3.functions.Action;

public final class AsyncLoadTask implements Action {
    public final AppState context;
    public final Action next;

    @Override
    public final void run() {
        AppState context = this.context;
        Action next = this.next;

        AppProxy appProxy = AppProxy.instance;
        Callable callable = () -> appProxy.isStarted();

        // KeyItemBinding runs next only when the started check yields false.
        io.reactivex.rxjava3.core.Observable.fromCallable(callable)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new KeyItemBinding(context, next),
                        io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING,
                        io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
                );
    }

    public AsyncLoadTask(AppState context, Action next) {
        this.context = context;
        this.next = next;
    }
}
