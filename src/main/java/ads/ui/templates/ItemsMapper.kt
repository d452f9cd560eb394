/*
 * Unwraps a feed response into its articles and parses each one's derived fields; missing data
 * yields an empty list.
 */
package ads.ui.templates

object ItemsMapper : io.reactivex.rxjava3.functions.Function<Any?, Any?> {
  override fun apply(response: Any?): Any? {
    val items = (response as FeedResponse<List<Article>>)
      .getData()?.getRes().orEmpty()
    items.forEach { it.parseDerivedFields() }
    return items
  }
}
