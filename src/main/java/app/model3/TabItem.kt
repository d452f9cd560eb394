/*
 * Pairs an integer type code with an ItemCard; both fields can be reassigned after construction.
 */
package app.model3

import app.media.model.ItemCard

data class TabItem(
    var type: Int,
    var data: ItemCard
)
