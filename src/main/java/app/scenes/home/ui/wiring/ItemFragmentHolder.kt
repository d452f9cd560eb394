package app.scenes.home.ui.wiring

import com.vellafen.vest.green33wifi.ui.HomeFragment

/** The home page whose function grid a click came from. */
class ItemFragmentHolder(val fragment: HomeFragment)
