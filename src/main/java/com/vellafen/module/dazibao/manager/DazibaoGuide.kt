package com.vellafen.module.dazibao.manager

/** State of the dazibao guide: the anchor it is shown at (reported with the guide's clicks). */
class DazibaoGuide {
    var showAnchor: Int = 0
}
