/*
 * A result observer for String results whose default result is the empty string.
 */
package com.dn.vi.app.scaffold

class BtnStringInterfaceObserver : ReactiveFragmentResultObserver<String>() {
    override fun getDefaultResult(): String {
        return "";
    }
}
