/*
 * Holds a context, tag, news config and enabled flag together.
 */
package ads.ui.templates

import android.content.Context
import app.feed.config.NewsConfig

class PagerConfig(val activity: Context,
                  val tag: String,
                  val host: NewsConfig,
                  val enabled: Boolean)
