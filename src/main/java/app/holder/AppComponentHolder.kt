package app.holder

import app.media.model.factory.ConnectingViewModel

/** Holds the factory that makes each main-screen tab's view. */
class AppComponentHolder {
    val viewModel: ConnectingViewModel = TabViewFactory

    companion object {
        val instance: AppComponentHolder by lazy { AppComponentHolder() }
    }
}
