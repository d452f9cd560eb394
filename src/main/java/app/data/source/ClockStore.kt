/*
 * Declares load and save pairs for a time record and a sync record, plus a clock check.
 */
package app.data.source

import app.model2.ProgressStamp
import app.model2.SessionStats

interface ClockStore {



    fun loadTimeRecord(): SessionStats

    fun saveTimeRecord(t: SessionStats)

    fun loadSyncRecord(): ProgressStamp

    fun saveSyncRecord(t: ProgressStamp)

    fun verifyClock()
}
