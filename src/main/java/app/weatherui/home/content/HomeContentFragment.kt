/*
 * Shows the weather home page's content. onCreateView inflates the binding and wraps it in an
 * ItemHolder. onViewCreated takes the HomeViewModel scoped to the activity and hands each weather
 * and forecast update to a WeatherTextLambda made with that holder. onDestroyView drops the
 * holder.
 */
package app.weatherui.home.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.common.core.mvvm.home.viewmodel.HomeViewModel
import app.databinding.WeatherBinding
import app.widget.ItemHolder
import unnamed.WeatherTextLambda

/** Content of the weather home page: the current weather icon and the forecast's temperature range. */
class HomeContentFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while a view
     * exists.
     */
    private var holder: ItemHolder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = WeatherBinding.inflate(inflater, container, false)
        holder = ItemHolder(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this fragment shares the HomeViewModel with the activity and
        // its other fragments.
        val viewModel = ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
        // Each callback keeps the holder it is given here, so holder must already be set, which
        // onCreateView does before onViewCreated runs.
        val weatherCallback = WeatherTextLambda(0, holder)
        val forecastCallback = WeatherTextLambda(1, holder)
        // Observers stop with the view lifecycle, so the callbacks get no updates once the view is
        // destroyed.
        viewModel.weather.observe(viewLifecycleOwner) { weatherCallback.invoke(it) }
        viewModel.forecast.observe(viewLifecycleOwner) { forecastCallback.invoke(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment then holds no view; the callbacks still hold the old holder, but their
        // observers have stopped.
        holder = null
    }
}
