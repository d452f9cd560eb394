package core.common.base.framework.ui.holder

/** The app-wide value holder (pages read what their opener put there), reached through [instance]. */
object ServiceHolder {
    val instance: app.base.common.core.service.holder.ServiceHolder
        get() = app.base.common.core.service.holder.ServiceHolder.current()
}
