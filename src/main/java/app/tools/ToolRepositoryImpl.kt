/*
 * Supplies a fixed catalogue of eight tool entries and maps each tool type code to its icon
 * resource. getToolItems and getIconRes use the same eight codes, so every listed item has a
 * dedicated icon.
 */
package app.tools

import app.core.cleaner.IconResources
import app.tools.model.ToolItem
import app.tools.source.ToolRepository
import support.text.StringDecoder as ByteStringDecoder

class ToolRepositoryImpl : ToolRepository {

    companion object {
        init {
            // Decodes once when the class is loaded; the result is not kept.
            ByteStringDecoder.decode(byteArrayOf(), 187)
        }
    }

    override fun getIconRes(type: Int): Int {
        // Example: 511 gives the flashlight-open icon, while an unlisted code such as 911 falls to
        // else and gets the weather icon, the same as 111.
        return when (type) {
            111 -> IconResources.cleanup_icon_tools_weather
            211 -> IconResources.cleanup_icon_tools_calendar
            311 -> IconResources.cleanup_icon_tools_flow
            411 -> IconResources.cleanup_icon_tools_parameter
            511 -> IconResources.cleanup_icon_tools_flashlight_open
            611 -> IconResources.cleanup_icon_tools_font
            711 -> IconResources.cleanup_icon_tools_alarm
            811 -> IconResources.cleanup_icon_tools_album
            else -> IconResources.cleanup_icon_tools_weather
        }
    }


    /**
     * Each call builds a new list in ascending code order, 111 through 811, so callers can change
     * it without affecting later calls.
     */
    override suspend fun getToolItems(): List<ToolItem> {
        val result = mutableListOf<ToolItem>()
        result.add(ToolItem(111))
        result.add(ToolItem(211))
        result.add(ToolItem(311))
        result.add(ToolItem(411))
        result.add(ToolItem(511))
        result.add(ToolItem(611))
        result.add(ToolItem(711))
        result.add(ToolItem(811))
        return result
    }

    /**
     * Ignores the given list and returns false on every call.
     */
    override suspend fun updateToolItems(item: List<ToolItem>): Boolean {

        return false

    }

}
