/*
 * Keeps string values in one private SharedPreferences file, opened lazily from the app
 * component's context on the first getInstance; save is deferred and writes only when its
 * Completable is subscribed.
 */
package com.framework.core.app.service.storage

import android.content.Context
import android.content.SharedPreferences
import com.framework.core.app.di.holder.baseAppComponent
import io.reactivex.rxjava3.core.Completable

/** Key-value store of the games' local state (the records kept between launches). */
class DataStoreService private constructor(private val prefs: SharedPreferences) {

    fun save(key: String, value: String): Completable = Completable.fromAction {
        // apply() commits to memory at once and to disk later.
        prefs.edit().putString(key, value).apply()
    }

    companion object {
        private val shared by lazy {
            DataStoreService(baseAppComponent.context().getSharedPreferences("game_data_store", Context.MODE_PRIVATE))
        }

        @JvmStatic
        fun getInstance(): DataStoreService = shared
    }
}
