package app.component.sdk.plugin.host.holder

import app.config.parse.alias.AliasName

/** What the content plugin host is handed when it registers a plugin: the plugin's block id. */
class AppComponentHolder(val alias: AliasName) {
    override fun toString(): String = alias.id
}
