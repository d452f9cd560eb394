package app.tools.model

/** A tool item of the home grid, [isEnable] when it is listed there. */
fun ToolItem(type: Int, isEnable: Boolean): ToolItem = ToolItem(type).apply { enabled = isEnable }
