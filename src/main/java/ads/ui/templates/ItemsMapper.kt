package ads.ui.templates

object ItemsMapper : ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o00O0oOo<Any?, Any?> {
  override fun apply(response: Any?): Any? {
    val items = (response as FeedResponse<List<Article>>)
      .getData()?.getRes().orEmpty()
    items.forEach { it.parseDerivedFields() }
    return items
  }
}
