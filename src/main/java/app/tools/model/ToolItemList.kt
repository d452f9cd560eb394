/*
 * Wraps a replaceable, nullable list of ToolItem entries.
 */
package app.tools.model

data class ToolItemList(
    var items: List<ToolItem>?
)
