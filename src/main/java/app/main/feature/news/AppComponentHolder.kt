package app.main.feature.news

import app.R

/** The news module's resource ids under the names the hot widget reads them by. */
object AppComponentHolder {
    /** The hot widget's list view. */
    val hot_list: Int get() = R.id.hot_list
}
