/*
 * Combines two Boolean values with logical OR as an RxJava BiFunction; the AppState given to the
 * constructor is ignored.
 */
package app.startup.tasks;

import io.reactivex.rxjava3.functions.BiFunction;

public class BooleanOrFunction implements BiFunction {
    public BooleanOrFunction(AppState context) {
    }

    @Override
    public Object apply(Object firstValue, Object secondValue) throws Throwable {
        Boolean first = (Boolean) firstValue;
        Boolean second = (Boolean) secondValue;
        return first || second;
    }
}
