// Stand-in for the Vimedia ad SDK's ADConfig (com.vimedia.core.kinetic.config), which is not
// served. Not the vendor's code: the ad positions of the SDK's client config, each with its name,
// ad type and value.
package com.vimedia.core.kinetic.config

class ADConfig {
    val positions = ADPositionList()

    class ADPosition(val name: String?, val type: String?, val value: String?)

    class ADPositionList : ArrayList<ADPosition>()
}
