package app.common.ui

/** A page that hosts the search box and takes its back button. */
interface SearchHost {
    fun onBackClicked()
}
