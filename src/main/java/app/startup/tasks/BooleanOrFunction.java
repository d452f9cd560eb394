package app.startup.tasks;

import ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.ooOooo;

public class BooleanOrFunction implements ooOooo {
    public BooleanOrFunction(AppState context) {
    }

    @Override
    public Object apply(Object firstValue, Object secondValue) throws Throwable {
        Boolean first = (Boolean) firstValue;
        Boolean second = (Boolean) secondValue;
        return first || second;
    }
}
