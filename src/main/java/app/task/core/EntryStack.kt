package app.task.core

import kotlinx.coroutines.Job
import java.util.Stack

/** Pending entries of pages about to be shown; a page that opens takes the top one and cancels its job. */
class EntryStack {
    class Entry(val job: Job?)

    val entries = Stack<Entry>()

    companion object {
        private val shared by lazy { EntryStack() }

        @JvmStatic
        fun getInstance(): EntryStack = shared
    }
}
