package app.scene.base.context

import android.app.Application
import app.base.common.lib.core.app.AppComponentHolder

/** The running application, as the app-wide component holder has it. */
val application: Application
    get() = AppComponentHolder.baseAppComponent.application
