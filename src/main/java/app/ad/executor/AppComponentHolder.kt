package app.ad.executor

import android.os.Handler
import android.os.Looper

/** A [Handler] on [looper] whose messages go to [callback]. */
class AppComponentHolder(callback: Handler.Callback, looper: Looper) : Handler(looper, callback)
