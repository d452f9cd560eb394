package app.wifi.router

import app.context.getApplicationContext2

/** Texts the Wi-Fi dialogs use when the caller gives none. */
object DialogDefaults {
    /** The platform's "OK". */
    val POSITIVE_TEXT: String
        get() = getApplicationContext2().getString(android.R.string.ok)
}
