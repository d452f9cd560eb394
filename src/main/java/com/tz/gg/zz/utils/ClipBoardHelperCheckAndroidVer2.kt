/*
 * Stateless singleton that can be passed wherever a () -> Unit is expected.
 */
package com.tz.gg.zz.utils

// No-op callback
object ClipBoardHelperCheckAndroidVer2: () -> Unit {
    override fun invoke() {
    }
}
