package app.news.ad.click

import app.sheet.model.LabelPair
import app.sheet.model.RequestConfig

// Members in the forms the news sources call them.
val LabelPair.value: String get() = second
fun RequestConfig.isEnabled(state: Int): Boolean = isState(state)
