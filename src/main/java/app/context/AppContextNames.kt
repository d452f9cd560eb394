package app.context

import android.content.Context

/** The application context under the name the app list entries use. */
fun getApplicationContext(): Context = getApplicationContext2()
