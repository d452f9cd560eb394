package app.cleanup.point.menu

import com.vellafen.module.cleanup.ui.point.PointFragment

/** The fix-it page whose rows [MenuClickHandler] handles. */
class MenuOwner(val fragment: PointFragment)
