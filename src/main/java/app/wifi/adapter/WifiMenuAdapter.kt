package app.wifi.adapter

/** Rows of the Wi-Fi network menu (icon and name of each action). */
typealias WifiMenuAdapter = app.wifi.main.module.dialog.adapter.MenuAdapter
