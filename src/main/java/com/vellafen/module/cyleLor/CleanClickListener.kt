/*
 * Handles a click in the clean dialog by reading the current selection, recording an event
 * labelled by media type, showing a loading state and queuing three steps on a StepRunner. The
 * first step passes each selected track's path to a new AdController on the IO dispatcher, the
 * second shows a loading message for one second, and the third hides the loading view. Each step
 * suspends until a coroutine it launched resumes it with true.
 */
package com.vellafen.module.cyleLor

import android.view.View
import common.kit.runtime.task.flow.helper.StepRunner
import app.common.clean.dialog.CleanDialogFragment
import app.selection.SelectedItems
import app.tracking.EventTracker
import app.common.cleanup.recycled.AdController
import app.common.context.util.getApplicationContext2
import app.media.model.Track
import support.text.StringDecoder
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import support.text.StringDecoder as ByteDecoder

class CleanClickListener(private val dialog: CleanDialogFragment) : View.OnClickListener {

    private inner class ProgressWaiter : StepRunner.Step {
        override suspend fun execute() = suspendCoroutine<Boolean> { continuation ->
            val callback = StepRunner.StepContinuation(continuation)
            dialog.viewScope.launch {
                withContext(Dispatchers.Main) {
                    dialog.showLoading(StringDecoder.decode(byteArrayOf(), 131))
                }
                delay(1_000)
                callback.resume(true)
            }
        }
    }

    private inner class DeletionWaiter(private val items: List<Track>) : StepRunner.Step {
        override suspend fun execute() = suspendCoroutine<Boolean> { continuation ->
            val callback = StepRunner.StepContinuation(continuation)
            // Runs on viewScope with Dispatchers.IO, so the per-track work stays off the main
            // thread.
            dialog.viewScope.launch(Dispatchers.IO) {
                for (item in items) {
                    val ad = AdController()
                    // The path must be non-null: a null path throws here, ending the loop before
                    // the continuation is resumed.
                    ad.registerImage(getApplicationContext2(), item.path!!)

                }
                // Fixed two-second pause, whatever the number of tracks.
                delay(2_000)
                callback.resume(true)
            }
        }
    }

    override fun onClick(v: View?) {
        val trackList = SelectedItems.getInstance().selectedItems
        // An empty selection leaves the dialog untouched and records nothing.
        if (trackList.isEmpty()) return
        val mediaType = CleanDialogFragment.modelOf(dialog).itemCount
        // The tracked label depends on the kind of media being cleaned
        val mediaName = when (mediaType) {
            2 -> ByteDecoder.decode(byteArrayOf(), 253)
            4 -> StringDecoder.decode(byteArrayOf(), 70)
            else -> ByteDecoder.decode(byteArrayOf(), 136)
        }
        EventTracker.trackError(ByteDecoder.decode(byteArrayOf(), 197), mediaName)
        dialog.showLoading(ByteDecoder.decode(byteArrayOf(), 70))
        // Stops a tap outside from dismissing the dialog while the steps run.
        dialog.setCanceledOnTouchOutside(false)
        val runner = StepRunner(null)
        runner.addStep(DeletionWaiter(trackList))
        runner.addStep(ProgressWaiter())
        runner.addStep(object : StepRunner.Step {
            override suspend fun execute() = suspendCoroutine<Boolean> { continuation ->
                val callback = StepRunner.StepContinuation(continuation)
                // Clears the loading state shown by the earlier steps.
                dialog.hideLoading()
                callback.resume(true)
            }
        })

        // runAll runs in dialog.scope, so onClick returns before any step finishes.
        dialog.scope.launch {
            runner.runAll()
        }
    }
}
