/*
 * Declares icon lookup by type code plus suspend calls that load and update tool items.
 */
package app.tools.source

import app.tools.model.ToolItem

interface ToolRepository {
    fun getIconRes(type : Int) : Int

    suspend fun getToolItems(): List<ToolItem>
    suspend fun updateToolItems(item: List<ToolItem>): Boolean
}
