package app.console.report

import java.util.Random

/**
 * Picks one of its items at random, each with a chance in proportion to its weight.
 * An item keeps the weight it was added with.
 */
class WeightedRandomPicker<T> {

    class WeightedItem<T>(val value: T) {
        var weight: Int = 0
    }

    private val items = ArrayList<WeightedItem<T>>()
    private val weights = ArrayList<Int>()
    private var totalWeight = 0
    private val random = Random()

    fun add(item: WeightedItem<T>, weight: Int) {
        item.weight = weight
        items.add(item)
        weights.add(weight)
        totalWeight += weight
    }

    fun addItem(item: WeightedItem<T>, weight: Int) = add(item, weight)

    fun pickItem(): WeightedItem<T> = pick()

    fun pick(): WeightedItem<T> {
        var point = random.nextInt(totalWeight)
        for (i in items.indices) {
            if (point < weights[i]) {
                return items[i]
            }
            point -= weights[i]
        }
        return items[items.size - 1]
    }
}
