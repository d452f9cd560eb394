package runtime.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the code names by launch mode: [background] runs blocking work (the IO pool). */
object LaunchMode {
    val background: CoroutineDispatcher get() = Dispatchers.IO
}
