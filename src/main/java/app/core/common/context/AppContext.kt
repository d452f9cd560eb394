package app.core.common.context

import android.content.Context

/** The application context, as [app.context.getApplicationContext2] gives it. */
fun getApplicationContext2(): Context = app.context.getApplicationContext2()
