package com.common.lib.app.base.helper

import androidx.lifecycle.Lifecycle
import common.kit.runtime.task.flow.helper.StepRunner as Steps

/**
 * Runs suspending steps one after another (each ends with true to go on): [onComplete] runs when all went through,
 * [onCancel] when one ended with false.
 */
class StepRunner(lifecycle: Lifecycle?) {

    var onCancel: Runnable? = null
    var onComplete: Runnable? = null

    private val steps = Steps(lifecycle)

    fun addStep(step: Steps.Step) = steps.addStep(step)

    /** Runs the steps in the order they were added; returns whether all of them went through. */
    suspend fun run(): Boolean {
        steps.onActive = onComplete
        steps.onInactive = onCancel
        return steps.runAll()
    }
}
