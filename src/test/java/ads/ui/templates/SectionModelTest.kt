/*
 * A plain JUnit test, without Robolectric, checking that SectionModel shows an article under the
 * row's names: url as title, title as description, source as hint, c as footer, display as
 * summary, and the tags as items.
 */
package ads.ui.templates

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class SectionModelTest {

    @Test
    fun anArticleRowShowsTheArticlesFieldsUnderTheFeedRowsNames() {
        val article = Gson().fromJson(
            """{"u":"http://127.0.0.1/a.html","t":"Headline","f":"Agency","c":"tech","display":"Summary"}""",
            Article::class.java
        ).apply { tags = listOf("http://127.0.0.1/1.png", "http://127.0.0.1/2.png") }

        val row = SectionModel("news", article)

        assertEquals("news", row.label)
        assertEquals("http://127.0.0.1/a.html", row.title)
        assertEquals("Headline", row.description)
        assertEquals("Agency", row.hint)
        assertEquals("tech", row.getFooter())
        assertEquals("Summary", row.getSummary())
        assertEquals(2, row.items.size)
    }
}
