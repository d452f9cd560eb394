package app.ui.fragment

import androidx.fragment.app.Fragment
import ads.callback.AdCallback
import ooOOooO0.o0OOOoo.o0OOOoo.ooOoooO0.oooO0OOo_2

interface FragmentHost {
    fun setListener(listener: AdCallback)
    fun getFragmentProvider(): oooO0OOo_2<Fragment>
}
