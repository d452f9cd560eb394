package support.lifecycle

import androidx.lifecycle.ViewModel

/** The optional sides of a view-model factory that a page creating its model itself asks for. */
object ModelProvider {

    /** Told when a kept model is handed out again. */
    interface RequeryFactory {
        fun onRequery(viewModel: ViewModel?)
    }

    /** Creates a model knowing the key it is kept under. */
    interface KeyedFactory {
        fun <T : ViewModel> create(key: String, modelClass: Class<T>): T
    }
}
