/*
 * Lets ViewModelProvider create UnlockViewModel through its no-argument constructor and throws
 * IllegalArgumentException for other requested classes.
 */
package ads.flow.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import support.text.StringDecoder as ByteStringDecoder

class UnlockViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when the requested class is UnlockViewModel or one of its supertypes.
        if (modelClass.isAssignableFrom(UnlockViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return UnlockViewModel() as T
        }
        throw IllegalArgumentException(ByteStringDecoder.decode(byteArrayOf(), 149))
    }
}
