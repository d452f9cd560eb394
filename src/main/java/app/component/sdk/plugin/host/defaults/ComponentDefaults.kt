package app.component.sdk.plugin.host.defaults

import app.component.sdk.plugin.host.holder.AppComponentHolder

/** The content plugin host's current setting: the plugin holder last made, if any. */
class ComponentDefaults(val config: AppComponentHolder?) {
    companion object {
        @Volatile
        var current = ComponentDefaults(null)
    }
}
