package app.component.sdk.plugin.host.factory

import app.component.sdk.plugin.host.defaults.ComponentDefaults
import app.component.sdk.plugin.host.holder.AppComponentHolder
import app.config.parse.alias.AliasName

/** Makes the holder a content plugin is registered with; it becomes the host's current setting. */
object CallbackHelper {
    fun create(alias: AliasName): AppComponentHolder? {
        if (alias.id.isEmpty()) return null
        val holder = AppComponentHolder(alias)
        ComponentDefaults.current = ComponentDefaults(holder)
        return holder
    }
}
