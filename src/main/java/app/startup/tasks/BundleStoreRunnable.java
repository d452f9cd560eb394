/*
 * Wraps a Runnable in a scheduler Task, stores that task's id in the given Bundle under the
 * scheduler's task-id key, and enqueues the task with TaskScheduler.
 */
package app.startup.tasks;

import android.os.Bundle;
import app.task.scheduler.Task;
import app.task.scheduler.TaskScheduler;
import support.text.StringDecoder;

public final class BundleStoreRunnable implements Runnable {
    public final Bundle bundle;
    public final Runnable action;

    @Override
    public final void run() {
        Bundle bundle = this.bundle;
        Runnable action = this.action;

        Task task = new Task(
                StringDecoder.decode(new byte[]{}, 250), 2);
        TaskScheduler scheduler = TaskScheduler.INSTANCE;
        // The id is written before the task is enqueued, so the Bundle already names the task by
        // the time the scheduler can run it.
        bundle.putInt(scheduler.getKEY_TASK_ID(), task.getId());
        task.setRunnable(action);
        scheduler.enqueue(task);
    }

    public BundleStoreRunnable(Bundle bundle, Runnable action) {
        this.bundle = bundle;
        this.action = action;
    }
}
