package app.common.service

/** The app-wide value holder (pages read what their opener put there) under the search page's name. */
object ServiceHolder {
    @JvmStatic
    fun getInstance(): app.base.common.core.service.holder.ServiceHolder =
        app.base.common.core.service.holder.ServiceHolder.current()
}
