package app.host.loading

/** An activity that shows a loading state while a popup's ad loads. */
interface LoadingHost {
    fun setLoading(loading: Boolean)
}
