/*
 * Checks that FileDiskKv persists through its file: a value put by one instance is read by a new
 * one on the same context. An empty string is stored and read back as a value, not as missing, and
 * a key never put throws NoSuchElementException.
 */
package com.tz.gg.zz.nfs

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FileDiskKvTest {

    @Test
    fun aValuePutIsReadBackByAnotherStoreFromItsFileAndAMissingKeyThrows() {
        val context = RuntimeEnvironment.getApplication()
        FileDiskKv(context).put("tabs", "[\"news\",\"video\"]")

        val other = FileDiskKv(context)
        assertEquals("[\"news\",\"video\"]", other.get("tabs"))
        other.put("tabs", "")
        assertEquals("", FileDiskKv(context).get("tabs"))

        try {
            other.get("never-put")
            throw AssertionError("a key never put must throw")
        } catch (expected: NoSuchElementException) {
        }
    }
}
