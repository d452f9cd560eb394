package app.lib.base.utils.data.cache

import app.base.common.core.service.holder.ServiceHolder

/** The app-wide value holder under the name the junk page reads it by. */
object DataCache {
    fun getInstance(): ServiceHolder = ServiceHolder.current()
}
