/*
 * An immutable key, BindingTarget and value, exposed to Java as plain fields through @JvmField.
 */
package ads.ui.templates

import app.base.ui.model.BindingTarget

class Binding(
    @JvmField val key: String,
    @JvmField val target: BindingTarget,
    @JvmField val value: String
)
