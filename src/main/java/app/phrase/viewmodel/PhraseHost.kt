package app.phrase.viewmodel

import androidx.lifecycle.Observer
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/** A level finished: the answer hint over the old answer grid is taken down. */
class PhraseHost(val fragment: PhraseFragment) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        fragment.removeCurrentView()
    }
}
