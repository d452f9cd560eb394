package com.vellafen.vest.green33wifi.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.model2.ParcelableState
import app.home.menu.adapter.MenuHomeAdapter
import app.module.cleanup.scenes.ui.model.tools.ToolsViewModelFactory
import app.recycler.adapter.MediaAdapter
import app.scenes.home.ui.wiring.HomeItemClickListener
import app.scenes.home.ui.wiring.WifiHeaderFragment
import app.tools.viewmodel.ToolsViewModel
import app.ui.base2.OnItemClickListener
import app.ui.home.HomeViewModel
import app.ui.home.HomeViewModelFactory
import app.ui.home.loadPages
import app.wifi.viewmodel.WifiViewModel
import app.wifi.viewmodel.WifiViewModelFactory
import com.xhyandroidkl.ywqctstech.R

/**
 * The home page: the Wi-Fi header (connection state and its action button) and the function grid of the recent
 * items; a tap opens the item's tool or scene and saves the items' state.
 */
class HomeFragment : Fragment() {

    private val homeViewModel: HomeViewModel by lazy {
        ViewModelProvider(requireActivity(), HomeViewModelFactory())[HomeViewModel::class.java]
    }

    private val wifiViewModel: WifiViewModel by lazy {
        ViewModelProvider(requireActivity(), WifiViewModelFactory())[WifiViewModel::class.java]
    }

    private val toolsViewModel: ToolsViewModel by lazy {
        ViewModelProvider(requireActivity(), ToolsViewModelFactory())[ToolsViewModel::class.java]
    }

    private val menuAdapter: MediaAdapter by lazy {
        MediaAdapter().apply {
            val clicks = HomeItemClickListener(this@HomeFragment, this)
            register(ParcelableState::class, MenuHomeAdapter(object : OnItemClickListener<ParcelableState> {
                override fun onItemClick(itemView: View, position: Int, item: ParcelableState) =
                    clicks.onItemClick(itemView, position, item)
            }))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.wifi_fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.home_header_container) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.home_header_container, WifiHeaderFragment())
                .commitNow()
        }
        view.findViewById<RecyclerView>(R.id.home_menu_list).apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = menuAdapter
        }
        homeViewModel.pagesLiveData.observe(viewLifecycleOwner) { pages ->
            // the function grid shows the recent items
            menuAdapter.items = pages.secondaryItems.orEmpty()
            menuAdapter.notifyDataSetChanged()
        }
        if (homeViewModel.pagesLiveData.value == null) {
            homeViewModel.loadPages()
        }
    }

    companion object {
        /** The tools' view model (tool items of the grid). */
        @JvmStatic
        fun obtainFragmentViewModel(fragment: HomeFragment): ToolsViewModel = fragment.toolsViewModel

        /** The Wi-Fi view model (opens an item's page or its scene). */
        @JvmStatic
        fun obtainModel(fragment: HomeFragment): WifiViewModel = fragment.wifiViewModel

        /** The home view model (keeps the grid's items). */
        @JvmStatic
        fun obtainWifiViewModel(fragment: HomeFragment): HomeViewModel = fragment.homeViewModel

        /** The tools' view model, as the home list's item click listener asks for it. */
        @JvmStatic
        fun accessToolsViewModel(fragment: HomeFragment): ToolsViewModel = fragment.toolsViewModel

        /** The Wi-Fi view model, as the home list's item click listener asks for it. */
        @JvmStatic
        fun accessWifiViewModel(fragment: HomeFragment): WifiViewModel = fragment.wifiViewModel

        /** The home view model, as the home list's item click listener asks for it. */
        @JvmStatic
        fun accessHomeViewModel(fragment: HomeFragment): HomeViewModel = fragment.homeViewModel
    }
}
