/*
 * Parses feed JSON with Gson into FeedResponse<List<Article>> and checks that ItemListMapper takes
 * the articles out of data.res. The short keys land in the article: u as url, t as title, i as
 * tags. An answer without data, or data without res, maps to an empty list, and ItemsMapper gives
 * the same result.
 */
package ads.ui.templates

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedItemMapperTest {

    /**
     * The anonymous TypeToken subclass keeps the generic type, so Gson builds Article objects
     * rather than maps.
     */
    private fun feed(json: String): FeedResponse<List<Article>> =
        Gson().fromJson(json, object : TypeToken<FeedResponse<List<Article>>>() {}.type)

    @Test
    fun theFeedAnswersItemsAreTakenOutWithTheirTags() {
        val response = feed(
            """{"errno":0,"data":{"version":"7","res":[
              {"u":"http://127.0.0.1/a.html","t":"First","f":"Agency","i":"sport","c":"news"},
              {"u":"http://127.0.0.1/b.html","t":"Second","f":"Daily"}]}}"""
        )
        @Suppress("UNCHECKED_CAST")
        val items = ItemListMapper.apply(response) as List<Article>
        assertEquals(listOf("First", "Second"), items.map { it.title })
        assertEquals("http://127.0.0.1/a.html", items[0].url)
        assertEquals(listOf("sport"), items[0].tags)
        // The second item has no i key, so its tags stay null rather than an empty list.
        assertEquals(null, items[1].tags)
        // The same mapping under its second name.
        assertEquals(2, (ItemsMapper.apply(response) as List<*>).size)
    }

    @Test
    fun anAnswerWithoutItemsGivesAnEmptyList() {
        assertTrue((ItemListMapper.apply(feed("""{"errno":1}""")) as List<*>).isEmpty())
        // The first answer has errno 1 and no data; the second has data but no res. Both give an
        // empty list.
        assertTrue((ItemListMapper.apply(feed("""{"errno":0,"data":{"version":"7"}}""")) as List<*>).isEmpty())
    }
}
