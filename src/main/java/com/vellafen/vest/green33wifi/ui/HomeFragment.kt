package com.vellafen.vest.green33wifi.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.scenes.home.ui.wiring.WifiHeaderFragment
import com.xhyandroidkl.ywqctstech.R

/** The home page: holds the Wi-Fi header (connection state, its action button and the header grid). */
class HomeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.wifi_fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.home_header_container) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.home_header_container, WifiHeaderFragment())
                .commitNow()
        }
    }
}
