package com.toolkit.data.store.key.access

import app.base.common.core.service.holder.ServiceHolder

/** Reads a value an opener stored in a shared holder. */
object Lookup {
    @JvmStatic
    fun find(holder: ServiceHolder, key: String): Any? = holder.get(key)
}
