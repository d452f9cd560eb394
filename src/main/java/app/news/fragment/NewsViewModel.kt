/*
 * An ApiViewModel with no added members, which NewsFragment obtains activity-scoped.
 */
package app.news.fragment

import app.base.ApiViewModel

class NewsViewModel : ApiViewModel()
