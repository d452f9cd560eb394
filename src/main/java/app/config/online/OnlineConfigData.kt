/*
 * Holds the online config payload, whose fields carry Gson SerializedName or FieldKey annotations
 * and start as null. The derived properties only read these fields, and isValid delegates to
 * hasContent.
 */
package app.config.online

import app.feed.config.AdSlots
import app.feed.config.AppSettings
import app.feed.config.CodeIds
import app.config.online.bean.FieldKey
import app.feed.config.NewsConfig
import app.feed.config.NewsConfig2
import app.feed.config.TaskList
import com.tz.gg.appproxy.config.bean.WinMsg
import com.google.gson.annotations.SerializedName

class OnlineConfigData {
    @field:SerializedName("params") val params: Map<String, String>? = null
    @field:FieldKey("a") val sectionA: AppSettings? = null
    @field:SerializedName("msgCfg") val msgCfg: NewsConfig? = null
    @field:FieldKey("d") val sectionD: TaskList? = null
    @field:SerializedName("novCfg") val novCfg: NewsConfig? = null
    @field:SerializedName("winMsg") val winMsg: List<WinMsg>? = null
    @field:FieldKey("c") val sectionC: AdSlots? = null
    @field:FieldKey("b") val sectionB: NewsConfig2? = null
    val connectConfig: ReportInfo? = null
    @field:FieldKey("lock") val lockConfig: app.startup.config.model.OnlineConfig? = null
    val intervals: RequestIntervals? = null

    val holder: OnlineConfigData get() = this
    /**
     * Null when params is null or has no "toolsKit" entry.
     */
    val toolsKit: String? get() = params?.get("toolsKit")
    val isValid: Boolean get() = hasContent()

    /** The lock-screen part of the config, if the config has one. */
    fun config(): app.startup.config.model.OnlineConfig? = lockConfig

    /**
     * True if any of sectionB, sectionC, params or sectionA is non-null. The other fields do not
     * count, so a payload with only msgCfg set gives false, and so does isValid.
     */
    fun hasContent(): Boolean {
        return sectionB != null || sectionC != null || params != null || sectionA != null
    }
}
