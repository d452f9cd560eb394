package com.base.ui.ktx.fragment.ext

import androidx.fragment.app.Fragment
import app.toast.showToast
import com.common.lib.app.base.helper.StepRunner
import common.kit.runtime.task.flow.helper.StepRunner as Steps
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine

/**
 * Adds a step to [runner]: [block] starts it and resumes the continuation with true (go on) or false (stop);
 * only the first result counts.
 */
fun Fragment.addStep(runner: StepRunner, block: (Continuation<Boolean>) -> Unit) {
    runner.addStep(object : Steps.Step {
        override suspend fun execute(): Boolean = suspendCoroutine { cont ->
            val resumed = AtomicBoolean(false)
            block(object : Continuation<Boolean> {
                override val context: CoroutineContext get() = cont.context
                override fun resumeWith(result: Result<Boolean>) {
                    if (resumed.compareAndSet(false, true)) cont.resumeWith(result)
                }
            })
        }
    })
}

/** Shows [text] as a toast. */
fun Fragment.toast(text: CharSequence?) = text.showToast()
