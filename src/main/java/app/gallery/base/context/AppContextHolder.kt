/*
 * Both the object method and the top-level function return the context from
 * app.context.getApplicationContext2 unchanged.
 */
package app.gallery.base.context

import android.content.Context

object AppContextHolder {
    fun getContext(): Context = app.context.getApplicationContext2()
}

fun getApplicationContext2(): Context = app.context.getApplicationContext2()
