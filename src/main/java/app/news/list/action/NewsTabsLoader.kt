package app.news.list.action

import app.news.manager.NewsLoadManager

/** Loads the news channels of the chosen source into [viewModel]'s tabs. */
fun loadNews(viewModel: SharedViewModel): suspend () -> Unit = {
    viewModel.liveData.postValue(NewsLoadManager.getInstance().getLoader().loadNewsTab(viewModel.position))
}
