/*
 * Stateless conversions between the kinetic config enums and plain integers, one direction per
 * method.
 */
package o0oO0O00.ooOooo.oO0oOooO.cfg

import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE

object AdController {

    // Maps the config type by its declaration order
    @JvmStatic
    fun toTypeCode(type: CFGTYPE): Int {
        // Ordinals 0 to 3 come back unchanged, so reordering CFGTYPE's constants changes the
        // codes; a constant at ordinal 4 or later throws.
        return when (type.ordinal) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @JvmStatic
    fun toCfgCode(errcode: Int): CFGCODE {
        // Codes 0 to 8 map one to one; any other value, such as -1 or 9, gives FAIL_CONNECT_ERROR,
        // the same result as 4.
        return when (errcode) {
            0 -> CFGCODE.SUCCESS
            1 -> CFGCODE.FAIL_TASKING
            2 -> CFGCODE.FAIL_EXPIRES
            3 -> CFGCODE.FAIL_NET
            4 -> CFGCODE.FAIL_CONNECT_ERROR
            5 -> CFGCODE.FAIL_CONFIG_ERROR
            6 -> CFGCODE.FAIL_APIGET
            7 -> CFGCODE.FAIL_DEBUG
            8 -> CFGCODE.FAIL_ADFLAG
            else -> CFGCODE.FAIL_CONNECT_ERROR
        }
    }
}
