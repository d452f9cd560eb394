package app.data.storage.download.task.record

import android.content.Context
import android.content.SharedPreferences
import app.base.common.lib.core.app.AppComponentHolder
import io.reactivex.rxjava3.core.Single

/**
 * Records of the web downloads started through the system DownloadManager: each download task's key
 * (made by [sign]) maps to the DownloadManager id of its download, kept across launches.
 */
object DownloadRecords {

    /** The key of a download task: [prefix] followed by the task's hash. */
    fun sign(prefix: String, hash: String): String = prefix + hash

    val storage: RecordStore by lazy {
        RecordStore(AppComponentHolder.baseAppComponent.applicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE))
    }

    private const val FILE_NAME = "download_records"

    class RecordStore(private val prefs: SharedPreferences) {

        private val api = Api()

        fun getApi(): Api = api

        fun put(key: String, value: String) {
            prefs.edit().putString(key, value).apply()
        }

        fun remove(key: String) {
            prefs.edit().remove(key).apply()
        }

        /** The key whose stored value is [value], or "" when none is. */
        fun keyOf(value: String): String =
            prefs.all.entries.firstOrNull { it.value == value }?.key ?: ""

        inner class Api {
            /** The value stored under [key], "" when there is none. */
            fun request(key: String): Single<String> = Single.fromCallable { prefs.getString(key, "") ?: "" }
        }
    }
}
