package app.ext.core.data.param.store

import app.base.common.core.service.holder.ServiceHolder

/** The value stored under [key], as the type the page expects (null if absent). */
@Suppress("UNCHECKED_CAST")
fun <T> ServiceHolder.getParam(key: String): T? = get(key) as T?
