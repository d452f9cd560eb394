package app.scenes.saf

import android.content.Context
import app.storage.saf.SafAccessKt

/* The scenes' storage-access checks (the SAF grant on Android 11+), over [SafAccessKt]. */

/** Whether storage is scoped (Android 11 or later): a scene then needs the SAF grant. */
fun isAndroid11OrLater(): Boolean = SafAccessKt.isAndroid11OrLater

/** Whether the app holds a persisted SAF grant. */
fun hasPersistedUriPermission(context: Context): Boolean = SafAccessKt.hasPersistedUriPermission(context)

/** Asks for the SAF grant for [channel] when missing, then reports whether it is held. */
fun checkAndNavigate(context: Context, channel: String, callback: (Boolean) -> Unit) =
    SafAccessKt.checkAndNavigate(context, channel, callback)
