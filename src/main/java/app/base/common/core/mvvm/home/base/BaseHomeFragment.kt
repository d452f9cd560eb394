/*
 * Base home page that inflates its binding type by reflection and hosts a content fragment in
 * home_content. It wires pull-to-refresh to the view model's reload. onCreateView makes the
 * binding, and onViewCreated then creates the view model, adds the content fragment once and calls
 * initLayout. binding() throws before onCreateView or after onDestroyView; viewModel() throws
 * before onViewCreated.
 */
package app.base.common.core.mvvm.home.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.common.core.mvvm.home.viewmodel.HomeViewModel
import com.xhyandroidkl.ywqctstech.R
import java.lang.reflect.ParameterizedType

/**
 * Home page with a pull-to-refresh layout around a content fragment. The binding [B] is inflated through its
 * static `inflate(LayoutInflater, ViewGroup, boolean)`; its layout holds `refresh_layout` and `home_content`.
 */
abstract class BaseHomeFragment<B : ViewDataBinding> : Fragment() {

    private var binding: B? = null
    private var viewModel: HomeViewModel? = null

    abstract fun createViewModel(): HomeViewModel

    abstract fun createContentFragment(): Fragment

    fun binding(): B = binding!!

    fun viewModel(): HomeViewModel = viewModel!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = inflateBinding(inflater, container)
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = createViewModel()
        // Checking the container first keeps a restored fragment manager from getting a second
        // content fragment. commitNow makes the fragment present before initLayout runs.
        if (childFragmentManager.findFragmentById(R.id.home_content) == null) {
            childFragmentManager.beginTransaction().replace(R.id.home_content, createContentFragment()).commitNow()
        }
        initLayout()
    }

    /** Sets up the page's views; the refresh layout reloads the view model's data and then stops. */
    open fun initLayout() {
        // Found by id rather than through B, so any layout with refresh_layout works. The safe
        // call skips the wiring when it is absent.
        val refreshLayout = binding().root.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        refreshLayout?.setOnRefreshListener {
            viewModel().reload()
            // The spinner stops as soon as reload returns, without waiting for any new data.
            refreshLayout.isRefreshing = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views be collected while the fragment itself lives on.
        binding = null
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B {
        // Climbs to the direct subclass of BaseHomeFragment, whose generic superclass names B.
        // Example: Page extends Home extends BaseHomeFragment<HomeFragmentBinding> stops at Home
        // and reads HomeFragmentBinding. That subclass must name a concrete class, or the cast
        // fails.
        var type: Class<*> = javaClass
        while (type.superclass != BaseHomeFragment::class.java) {
            type = type.superclass
        }
        val bindingClass = (type.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // B must declare a public static inflate with exactly these parameter types; otherwise
        // getMethod throws NoSuchMethodException.
        val inflate = bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        // The receiver is null because the method is static. false leaves attaching the returned
        // root to the fragment manager.
        return inflate.invoke(null, inflater, container, false) as B
    }
}
