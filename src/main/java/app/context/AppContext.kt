package app.context

import android.content.Context

/** The application context, for callers that ask for it by object. */
object AppContext {
    fun getContext(): Context = getApplicationContext2()

    fun get(): Context = getApplicationContext2()
}
