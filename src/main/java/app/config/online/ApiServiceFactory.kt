package app.config.online

import app.base.storage.Storage

/** Where the config fetch keeps its times: the app's Rx key-value store. */
object ApiServiceFactory {
    fun storage(): Storage.Store = Storage.store()
}
