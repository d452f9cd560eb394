/*
 * Extension accessors give singletons and getters the property or getInstance form callers use.
 * Each one forwards to the existing member, and the Preferences instance is the receiver itself.
 */
package app.news.manager

import app.news.ad.click.News360Impl
import app.news.ad.click.NewsBaiduImpl

// Accessors in the forms the news managers call them.
fun News360Impl.Companion.getInstance(): News360Impl = instance
fun NewsBaiduImpl.Companion.getInstance(): NewsBaiduImpl = instanceProvider.value
val NewsLoadManager.Companion.instance: NewsLoadManager get() = getInstance()
val NewsLoadManager.sourceType: Int get() = getSourceType()
val NewsLoadManager.loader get() = getLoader()
val app.storage.files.Preferences.instance: app.storage.files.Preferences get() = this
fun app.storage.files.Preferences.getPrefs(): android.content.SharedPreferences = prefs
