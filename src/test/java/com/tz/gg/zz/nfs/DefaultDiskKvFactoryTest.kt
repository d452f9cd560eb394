/*
 * Shows two stores from DefaultDiskKvFactory. diskKv keeps its values beyond one factory, since a
 * second factory on the same context reads them back. kvLazy is a separate KvStore: it throws
 * NoSuchElementException for a key never put into it, and its writes leave the disk store's value
 * for the same key unchanged.
 */
package com.tz.gg.zz.nfs

import ads.ui.templates.KvStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DefaultDiskKvFactoryTest {

    @Test
    fun theDiskStoreOutlivesItsFactoryAndTheOtherStoreKeepsValuesApart() {
        val context = RuntimeEnvironment.getApplication()
        val factory = DefaultDiskKvFactory(context)
        factory.diskKv.value.put("feed-tabs", "[\"hot\"]")
        assertEquals("[\"hot\"]", DefaultDiskKvFactory(context).diskKv.value.get("feed-tabs"))

        // The store the news api takes as its KvStore does not read the disk store's values.
        val kv: KvStore = factory.kvLazy.value
        // "feed-tabs" is already in the disk store, so this throw shows the KvStore does not read
        // from it.
        try {
            kv.get("feed-tabs")
            throw AssertionError("a key never put in this store must throw")
        } catch (expected: NoSuchElementException) {
        }
        kv.put("feed-tabs", "[]")
        assertEquals("[]", kv.get("feed-tabs"))
        // After both puts, each store still holds its own value under the same key.
        assertEquals("[\"hot\"]", factory.diskKv.value.get("feed-tabs"))
    }
}
