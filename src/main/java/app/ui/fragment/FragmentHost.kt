/*
 * Accepts an ad callback listener and exposes fragments through an Observable stream.
 */
package app.ui.fragment

import androidx.fragment.app.Fragment
import ads.callback.AdCallback
import io.reactivex.rxjava3.core.Observable

interface FragmentHost {
    fun setListener(listener: AdCallback)
    fun getFragmentProvider(): Observable<Fragment>
}
