/*
 * Checks two feed config helpers. With NewsBinding as Gson's field naming strategy, a field whose
 * alias is not resolved keeps its declared name. StringResultHolder reads the current value of a
 * Binder and gives an empty string while nothing is set.
 */
package app.feed.config

import com.google.gson.GsonBuilder
import common.binding.Binder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedConfigTest {

    /**
     * JvmField exposes plain Java fields, so Gson serializes them under their declared names.
     */
    private class Bean(@AliasName("zz") @JvmField val title: String, @JvmField val count: Int)

    @Test
    fun fieldsWhoseAliasNoTableResolvesKeepTheirOwnNames() {
        val json = GsonBuilder().setFieldNamingStrategy(NewsBinding()).create().toJson(Bean("a", 2))
        assertEquals("{\"title\":\"a\",\"count\":2}", json)
    }

    @Test
    fun resultHolderGivesTheLiveValueOrEmpty() {
        val source = Binder<String>()
        val holder = StringResultHolder(source)
        // No value has been set yet, so the holder falls back to an empty string.
        assertEquals("", holder.valueOrEmpty())
        source.value = "on"
        assertEquals("on", holder.valueOrEmpty())
    }
}
