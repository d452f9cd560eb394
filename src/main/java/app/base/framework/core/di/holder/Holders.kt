package app.base.framework.core.di.holder

import app.base.common.lib.core.app.AppComponentHolder

/** Screen size in pixels under the name the red-packet dialog sizes its window by. */
typealias AdSlotConfig = app.common.base.core.ui.util.AdSlotConfig

/** The app-wide component, reached without naming its holder. */
val baseAppComponent
    get() = AppComponentHolder.baseAppComponent
