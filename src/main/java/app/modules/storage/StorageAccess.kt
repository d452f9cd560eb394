package app.modules.storage

import android.content.Context
import app.storage.saf.SafAccessKt

/** Whether files of other apps are reached through the storage access framework (Android 11+). */
fun isScopedStorage(): Boolean = SafAccessKt.isAndroid11OrLater

/** Whether the app holds its persisted read grant on the shared storage tree. */
fun Context.hasPersistedUriPermission(): Boolean = SafAccessKt.hasPersistedUriPermission(this)

/** Reports whether the grant is held; when it is not, opens the page that asks for it for [channel]. */
fun Context.checkAndNavigate(channel: String, callback: (Boolean) -> Unit) =
    SafAccessKt.checkAndNavigate(this, channel, callback)
