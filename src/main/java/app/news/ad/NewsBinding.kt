package app.news.ad

/** news_fragment_news_multi's binding under the name the channel tabs page reads it by. */
typealias NewsBinding = app.news.module.content.databinding.NewsBinding
