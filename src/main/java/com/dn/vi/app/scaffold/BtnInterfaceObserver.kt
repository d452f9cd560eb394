/*
 * A result observer whose default result is 0; the secondary constructor ties it to a lifecycle so
 * it disposes itself when the owner is destroyed, completing any waiting subscriber.
 */
package com.dn.vi.app.scaffold

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleEventObserver

class BtnInterfaceObserver() :ReactiveFragmentResultObserver<Any>() {
    constructor(lifecycleOwner: LifecycleOwner) : this() {
        lifecycleOwner.lifecycle.addObserver(object :LifecycleEventObserver{
            override fun onStateChanged( source: LifecycleOwner, event: Lifecycle.Event) {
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
