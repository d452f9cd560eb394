/*
 * Rates and handles a possibly null intent, each call returning an integer.
 */
package app.intent

import android.content.Context
import android.content.Intent

interface IntentHandler {
    fun priority(context: Context, intent: Intent?) : Int
    fun handle(context: Context, intent: Intent?) : Int
}
