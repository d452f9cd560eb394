package com.dn.vi.app.scaffold

import androidx.lifecycle.Lifecycle
import oo00ooOo.oO0ooO0O.oO0ooO0O_2
import oo00ooOo.oO0ooO0O.oooO0OOo_2

class BtnInterfaceObserver() :ReactiveFragmentResultObserver<Any>() {
    constructor(lifecycleOwner: oO0ooO0O_2) : this() {
        lifecycleOwner.lifecycle.addObserver(object :oooO0OOo_2{
            override fun onStateChanged( source: oO0ooO0O_2, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY){
                    dispose()
                }
            }
        })
    }
    override fun getDefaultResult(): Any {
        return 0;
    }
}
