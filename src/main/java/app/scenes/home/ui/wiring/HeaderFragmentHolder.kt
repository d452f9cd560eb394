package app.scenes.home.ui.wiring

import com.vellafen.vest.green33wifi.ui.HomeFragment

/** The home page whose header menu a click came from. */
class HeaderFragmentHolder(val fragment: HomeFragment)
