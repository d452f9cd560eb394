package app.config.model2

/**
 * 带优先级的项目
 * @property id 唯一标识
 * @property key 键名
 * @property value 值
 * @property priority 优先级 (-1 及以下排在最后, 其余数字越小越靠前)
 */
data class PrioritizedItem(val id: Int, val key: String, val value: String, var priority: Int) : Comparable<PrioritizedItem> {
    var weight = 1
    override fun compareTo(other: PrioritizedItem): Int {
        return when {
            this.priority == other.priority -> 0
            this.priority > -1 -> if (other.priority > -1 && this.priority > other.priority) 1 else -1
            else -> if (other.priority > -1) 1 else 0
        }
    }
}
