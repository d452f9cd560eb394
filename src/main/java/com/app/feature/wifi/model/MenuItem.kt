package com.app.feature.wifi.model

/** An action of the Wi-Fi network menu, by its type code. */
typealias MenuItem = app.prefs.model.SourceInfo
