package base.ui.fragment

import app.feed.list.factory.ItemFactory

/** An [ItemFactory] made on first use. */
class LazyFactory(private val factory: Lazy<ItemFactory>) : ItemFactory {
    override fun create(type: String) = factory.value.create(type)
}
