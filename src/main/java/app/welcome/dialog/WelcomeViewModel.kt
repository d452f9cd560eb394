package app.welcome.dialog

import androidx.databinding.ObservableField
import app.ui.mvvm.base.BaseViewModel

/** State of the welcome dialog: the agreement text with its links, and the link line under it. */
class WelcomeViewModel : BaseViewModel() {
    val link = ObservableField<String>()
    val helper = ObservableField<CharSequence>()

    fun buildText(text: CharSequence): CharSequence = AgreementTextBuilder().buildLinkedText(text)
}
