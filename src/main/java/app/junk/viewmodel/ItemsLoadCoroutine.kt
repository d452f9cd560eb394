/*
 * Collects junk items from two cleaner runs and hands them over as one flat list. Each run gets a
 * fresh builder with one task and its own limit, and its callback swaps the result Section in for
 * a default one. The Track items of both sections are then joined, first run first, and passed to
 * setJunkItems.
 */
package app.junk.viewmodel

import app.junk.scan.JunkCleaner
import o0oO0O00.ooOooo.oO00OOo0.executor.junk.JunkScheduler
import app.scan.media.UserAppRefreshTask
import app.scan.media.UserAppSyncTask
import app.media.model.Section
import app.media.model.Track

/**
 * Runs two cleaner passes one after the other and hands every item found
 * in both results to the view model.
 */
class ItemsLoadCoroutine(private val viewModel: JunkViewModel) {

    suspend operator fun invoke(): Boolean {
        val list = ArrayList<Track>()
        // If a run never reports a result, these default sections stay in place and add nothing to
        // the list.
        var section = Section()
        var section2 = Section()
        val junkScheduler = JunkScheduler.getInstance()
        val taskList = ArrayList<UserAppRefreshTask>()
        taskList.add(UserAppRefreshTask())
        val cleanerBuilder = JunkCleaner.CleanerBuilder()
        cleanerBuilder.setLimit(1)
        cleanerBuilder.setItems(taskList)
        cleanerBuilder.callback = null
        junkScheduler.runSuspend(JunkCleaner(cleanerBuilder)) { result: Section ->
            section = result
        }
        val junkScheduler2 = JunkScheduler.getInstance()
        val taskList2 = ArrayList<UserAppSyncTask>()
        taskList2.add(UserAppSyncTask())
        val cleanerBuilder2 = JunkCleaner.CleanerBuilder()
        cleanerBuilder2.setLimit(16)
        cleanerBuilder2.setItems(taskList2)
        cleanerBuilder2.callback = null
        junkScheduler2.runSuspend(JunkCleaner(cleanerBuilder2)) { result: Section ->
            section2 = result
        }
        // Null section or track item lists are skipped, not treated as errors, and items found by
        // both passes are kept twice.
        section.items?.let {
            for (track in it) {
                track.items?.let { list.addAll(it) }
            }
        }
        section2.items?.let {
            for (track in it) {
                track.items?.let { list.addAll(it) }
            }
        }
        viewModel.setJunkItems(list)
        // Returns true even when no items were found.
        return true
    }
}
