/*
 * Maps a timestamp in milliseconds to true when it lies within 24 hours of the stored start time.
 * Otherwise it flags the configuration for a refresh and yields false.
 */
package app.startup.tasks;

import java.util.concurrent.TimeUnit;

public class DayElapsedFunction implements io.reactivex.rxjava3.functions.Function {

    public final long startTime;

    public DayElapsedFunction(AppState state, long startTime) {
        this.startTime = startTime;
    }

    @Override
    public Object apply(Object o) throws Throwable {
        Long time = (Long) o;

        // With startTime 100000000 and a time of 13600000, the gap is 86400000 ms, exactly 24
        // hours, so the refresh is flagged and false is returned. Math.abs makes the check hold
        // whichever value is later.
        Boolean result;
        // A day or more apart: ask the configuration for a refresh
        if (Math.abs(startTime - time.longValue()) >= TimeUnit.HOURS.toMillis(24L)) {
            ConfigRepository.instance.setNeedsRefresh(true);
            result = Boolean.FALSE;
        } else {
            result = Boolean.TRUE;
        }

        return result;
    }
}
