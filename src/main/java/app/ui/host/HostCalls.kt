package app.ui.host

import android.view.ViewGroup

/** [createHost] in the call form the news pages use: the ad host over [container]. */
fun createHost(container: ViewGroup): ViewGroupHost = container.createHost()
