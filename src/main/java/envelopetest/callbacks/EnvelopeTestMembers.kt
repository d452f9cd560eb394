package envelopetest.callbacks

import androidx.lifecycle.ViewModelProvider
import com.app.scenes.databinding.EnvelopeTestBinding
import com.app.scenes.ui.scenes.model.envelope.EnvelopeViewModel
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment

/* The envelope test page's state and views, as its callbacks read them. */

val EnvelopeTestFragment.state: EnvelopeViewModel
    get() = ViewModelProvider(this).get(EnvelopeViewModel::class.java)

val EnvelopeTestFragment.binding: EnvelopeTestBinding
    get() = mBinding as EnvelopeTestBinding
