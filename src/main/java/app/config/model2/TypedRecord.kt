package app.config.model2

/**
 * 类型化记录
 * @property startOffset 起始位置
 * @property type 数据类型
 * @property label 数据标签
 * @property endOffset 结束位置
 */
data class TypedRecord(var startOffset: Int, val type: Int, val label: String, var endOffset: Int)
