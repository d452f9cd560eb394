/*
 * Starts the startup chain by logging a message, clearing AppState.started, and building the tasks
 * in reverse so that each one wraps the step after it. ResultTask runs first with a SafeRunnable
 * around a ChainedTask, which is built from a no-op runnable and PermissionGate. PermissionGate
 * can run AsyncLoadTask, whose result path can run StartupTask.
 */
package app.startup.tasks;

import app.anim.filter.LoggerFactory;

public final class StartupRunnable implements Runnable {
    public final AppState context;

    @Override
    public final void run() {
        AppState context = this.context;

        NoopRunnable noopRunnable = NoopRunnable.instance;

        LoggerFactory.AdLogger logger = AppLogger.getLogger();
        // XOR-chained string decode
        byte[] data = {};
        int prev;
        for (int index = 16; index >= 1; index = prev) {
            byte current = data[index];
            prev = index - 1;
            data[index] = (byte) (current ^ data[prev]);
        }
        data[0] = (byte) ((byte) 50 ^ data[0]);
        logger.log(new String(data, kotlin.text.Charsets.UTF_8));
        // The flag is reset before any task in the chain runs.
        context.started = false;

        StartupTask startupTask = new StartupTask(context);
        AsyncLoadTask asyncLoadTask = new AsyncLoadTask(context, startupTask);
        PermissionGate permissionGate = new PermissionGate(context, asyncLoadTask);
        ChainedTask chainedTask = new ChainedTask(context, noopRunnable, permissionGate);
        SafeRunnable safeRunnable = new SafeRunnable(chainedTask);
        ResultTask resultTask = new ResultTask(context, safeRunnable);

        // Only exceptions thrown synchronously by ResultTask.run are caught here; results that its
        // subscription delivers later bypass this handler.
        try {
            resultTask.run();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public StartupRunnable(AppState context) {
        this.context = context;
    }
}
