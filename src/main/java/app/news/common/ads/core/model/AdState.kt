package app.news.common.ads.core.model

import android.content.Context
import app.sheet.model.SessionInfo

/** Listener of a news ad card: told when the card's ad item is shown and when it is dismissed. */
interface AdState {
    fun onShow(context: Context, info: SessionInfo)

    fun onDismiss(context: Context, info: SessionInfo)
}
