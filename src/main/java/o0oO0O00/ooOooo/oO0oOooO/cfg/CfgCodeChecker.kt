/*
 * Answers each FeatureFlags query by converting the code through AdController.toCfgCode and
 * testing the result, so unknown codes behave exactly like code 4.
 */
package o0oO0O00.ooOooo.oO0oOooO.cfg

import app.ad.api.FeatureFlags
import com.vimedia.core.kinetic.api.Constant.CFGCODE

class CfgCodeChecker: FeatureFlags {
    override fun isTypeAllowed(code: Int): Boolean {
        // True only for code 1.
        return AdController.toCfgCode(code) === CFGCODE.FAIL_TASKING
    }

    // Matched by the code's position in the enum declaration
    override fun isPlatformAllowed(code: Int): Boolean {
        // Which constants pass depends on CFGCODE's declaration order, so reordering that enum
        // changes the answer.
        return when (AdController.toCfgCode(code).ordinal) {
            3, 4, 5, 6, 8 -> true

            else -> false
        }
    }

    override fun isChannelAllowed(code: Int): Boolean {
        return AdController.toCfgCode(code) === CFGCODE.FAIL_EXPIRES
    }

    override fun isSlotAllowed(code: Int): Boolean {
        return AdController.toCfgCode(code) === CFGCODE.SUCCESS
    }
}
