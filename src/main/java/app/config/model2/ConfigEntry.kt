package app.config.model2

/**
 * 配置实体模型
 * @property title 配置标题
 * @property timestamp 时间戳
 * @property enabled 是否启用
 * @property visible 是否可见
 * @property entries 包装项列表
 */
data class ConfigEntry(
    val title: String,
    val timestamp: Long,
    var enabled: Boolean,
    var visible: Boolean,
    var entries: List<EntryWrapper>? = null
)
