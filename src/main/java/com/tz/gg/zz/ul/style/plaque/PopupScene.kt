package com.tz.gg.zz.ul.style.plaque

import app.popup.flow.PopupParams

/** The scene a flow's ads are opened for: the flow's key ([PopupParams.flowKey]). */
val PopupParams.scene: String
    get() = flowKey
