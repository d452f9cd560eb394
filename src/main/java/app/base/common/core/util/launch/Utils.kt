package app.base.common.core.util.launch

import java.util.concurrent.atomic.AtomicBoolean

object Utils {

    /** Set once a page that may open other activities is up. */
    @JvmStatic
    var readyToOpenActivity: AtomicBoolean = AtomicBoolean(false)
}
