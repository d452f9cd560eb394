package com.tz.gg.zz.ul.style.plaque

import common.kit.runtime.task.flow.helper.StepRunner

/** What runs when a step stops the run ([StepRunner.onInactive]). */
var StepRunner.onCancel: Runnable?
    get() = onInactive
    set(value) {
        onInactive = value
    }

/** What runs when every step went through ([StepRunner.onActive]). */
var StepRunner.onFinish: Runnable?
    get() = onActive
    set(value) {
        onActive = value
    }

/** Runs the steps in order ([StepRunner.runAll]). */
suspend fun StepRunner.execute(): Boolean = runAll()
