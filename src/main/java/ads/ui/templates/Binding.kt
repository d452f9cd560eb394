package ads.ui.templates

import app.base.ui.model.BindingTarget

class Binding(
    val key: String,
    val target: BindingTarget,
    val value: String
)
