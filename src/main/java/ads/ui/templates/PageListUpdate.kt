package ads.ui.templates

/** A page list [PageLoader] hands on after a change ([app.core.data.remote.model.state.Resource.Success]). */
typealias PageListUpdate<T> = app.core.data.remote.model.state.Resource.Success<T>
