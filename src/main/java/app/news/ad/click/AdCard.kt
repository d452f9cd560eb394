package app.news.ad.click

import android.content.Context
import androidx.lifecycle.LiveData
import app.news.common.ads.core.model.AdState
import app.sheet.model.SessionInfo

/** A news ad card. */
class AdCard {
    /** What a card's clicks work on: its page [context], the ad item [info] it shows and the [state] listener told of it. */
    class AdController(
        @JvmField val context: Context,
        @JvmField val info: SessionInfo,
        @JvmField val state: LiveData<AdState>
    )
}
