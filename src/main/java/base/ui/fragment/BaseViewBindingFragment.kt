package base.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.frame.ResIds.view.common.host.RouteService
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.subjects.CompletableSubject

/**
 * A page whose view is the root of the binding [createBinding] makes: [_binding] holds it while the view lives
 * ([binding] is it, non-null); streams composed with [bindUntilDestroy] end when the view is destroyed.
 */
abstract class BaseViewBindingFragment : RouteService() {

    var _binding: ViewDataBinding? = null

    val binding: ViewDataBinding
        get() = _binding!!

    private var viewDestroyed = CompletableSubject.create()

    abstract fun createBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): ViewDataBinding

    fun <T : Any> bindUntilDestroy(): ObservableTransformer<T, T> {
        val destroyed = viewDestroyed
        return ObservableTransformer { it.takeUntil(destroyed.toObservable<T>()) }
    }

    override fun onCreateRootView(inflater: LayoutInflater, parent: ViewGroup?): View {
        viewDestroyed = CompletableSubject.create()
        return createBinding(inflater, parent).also { _binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDestroyed.onComplete()
        _binding = null
    }
}
