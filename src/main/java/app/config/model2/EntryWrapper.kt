package app.config.model2

import app.media.model.ItemCard

/**
 * 配置包装容器
 * @property active 激活状态
 * @property source 源数据项
 * @property target 关联的配置实体
 */
data class EntryWrapper(
    var active: Boolean,
    val source: ItemCard,
    val target: ConfigEntry
)
