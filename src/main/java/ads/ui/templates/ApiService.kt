package ads.ui.templates

/** A source of feed pages and tabs ([ApiProvider.ApiService]). */
typealias ApiService = ApiProvider.ApiService

/** What a page loader tells of its loads ([ArticleContract.ArticleView]). */
typealias ArticleView = ArticleContract.ArticleView
