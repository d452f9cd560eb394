// Stand-in for the Vimedia ad SDK (com.vimedia.core.kinetic.api.Constant), which is not served here.
// Only the constants the app's code uses; CfgCodeChecker and AdController rely on the declaration order.
package com.vimedia.core.kinetic.api

class Constant {
    /** Result of a config request, in the order of the SDK's error codes 0..8. */
    enum class CFGCODE {
        SUCCESS,
        FAIL_TASKING,
        FAIL_EXPIRES,
        FAIL_NET,
        FAIL_CONNECT_ERROR,
        FAIL_CONFIG_ERROR,
        FAIL_APIGET,
        FAIL_DEBUG,
        FAIL_ADFLAG,
    }

    /** Which config a request fetched. */
    enum class CFGTYPE {
        CLIENT,
        CHANNEL,
    }
}
