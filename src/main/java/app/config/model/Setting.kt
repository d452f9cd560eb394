/*
 * Names a toggle that pairs an enabled flag with a no-argument callback held in value.
 */
package app.config.model

data class Setting(
    val name: String,
    var enabled: Boolean,
    var value: () -> Unit
)
