/*
 * Gives ViewModelProvider a way to build AdActionHandler, each with its own new ServiceProvider.
 * Any request it cannot match throws IllegalArgumentException.
 */
package app.ad.action

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.provider.ServiceProvider
import support.text.StringDecoder as ByteStringDecoder

/**
 * The unchecked cast holds because the branch returns only when T is AdActionHandler or one of its
 * supertypes.
 */
@Suppress("UNCHECKED_CAST")
class HandlerFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when {
            // isAssignableFrom is also true for supertypes, so a request for BaseViewModel or
            // ViewModel gets an AdActionHandler too.
            modelClass.isAssignableFrom(AdActionHandler::class.java) -> {
                return AdActionHandler(ServiceProvider()) as T
            }
        }
        throw IllegalArgumentException(ByteStringDecoder.decode(byteArrayOf(), 59))
    }
}
