/*
 * Exposes app.context's getApplicationContext2 under this package, returning its result unchanged.
 */
package app.common.context.util

import android.content.Context

fun getApplicationContext2(): Context = app.context.getApplicationContext2()
