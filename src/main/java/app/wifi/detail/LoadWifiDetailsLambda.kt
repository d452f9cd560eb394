/*
 * Builds the labeled rows for one Wi-Fi network and publishes them in the view model's
 * wifiDetails. Three rows come from the WifiInfo2 alone. For a connected network, the repository's
 * current connection info is fetched, and three more rows are added only if its SSID matches. The
 * list is published once, on either exit path.
 */
package app.wifi.detail

import app.network.receiver.WifiInfo2
import app.prefs.model.LabeledEntry
import support.text.StringDecoder
import oo00ooOo.o0000O.o0OOOoo

/**
 * Builds a fresh list on each call, so a later call replaces earlier rows rather than adding to
 * them.
 */
val loadWifiDetailsLambda:suspend (WifiDetailViewModel, WifiInfo2) -> Unit = load@{ viewModel, params ->

    val details = mutableListOf<LabeledEntry>()

    details.add(
        LabeledEntry(
            groupType = 0,
            index = 1,
            label = StringDecoder.decode(byteArrayOf(), 130),
            value = params.ssid,
            showType = 1
        )
    )

    // 信号强度
    details.add(
        LabeledEntry(
            groupType = 0,
            index = 2,
            label = o0OOOoo.oOoOO0(byteArrayOf(), 189),
            value = when(params.signalLevel) {
                // Signal levels 4 down to 1 each map to their own text; any other value, such as 0
                // or 5, takes the default text.
                4 -> StringDecoder.decode(byteArrayOf(), 121)
                3 -> o0OOOoo.oOoOO0(byteArrayOf(), 165)
                2 -> StringDecoder.decode(byteArrayOf(), 98)
                1 -> StringDecoder.decode(byteArrayOf(), 141)
                else -> o0OOOoo.oOoOO0(byteArrayOf(), 128)
            },
            showType = 1
        )
    )

    // 由 capabilities 拼接
    details.add(
        LabeledEntry(
            groupType = 0,
            index = 3,
            label = o0OOOoo.oOoOO0(byteArrayOf(), 197),
            value = params.capabilities.let { capabilities ->
                buildString {
                    if (capabilities.contains(StringDecoder.decode(byteArrayOf(), 103)))
                        append(o0OOOoo.oOoOO0(byteArrayOf(), 186))
                    if (capabilities.contains(StringDecoder.decode(byteArrayOf(), 219))) {
                        // A separator is written only after an earlier match has added text. With
                        // a single match there is no separator, and with no match the value is
                        // empty.
                        if(isNotEmpty()) append(o0OOOoo.oOoOO0(byteArrayOf(), 40))
                        append(o0OOOoo.oOoOO0(byteArrayOf(), 188))
                    }
                    if (capabilities.contains(o0OOOoo.oOoOO0(byteArrayOf(), 165))) {
                        if(isNotEmpty()) append(StringDecoder.decode(byteArrayOf(), 199))
                        append(StringDecoder.decode(byteArrayOf(), 209))
                    }
                }
            },
            showType = 1
        )
    )

    // A disconnected network stops after the three basic rows and skips the repository call.
    if (!params.connected) {
        viewModel.wifiDetails.value = details
        return@load
    }

    val wifiInfo = viewModel.repository.hotSharingSettings.getConnectInfo()

    // The fetched connection can belong to a different SSID; in that case only the three basic
    // rows are published, so another network's addresses never appear.
    if (wifiInfo.ssid == params.ssid) {
        // BSSID
        details.add(
            LabeledEntry(
                groupType = 0,
                index = 4,
                label = StringDecoder.decode(byteArrayOf(), 102),
                value = wifiInfo.bssid,
                showType = 1
            )
        )

        // IP地址
        details.add(
            LabeledEntry(
                groupType = 0,
                index = 5,
                label = o0OOOoo.oOoOO0(byteArrayOf(), 36),
                value = wifiInfo.ip,
                showType = 1
            )
        )

        // 网关
        details.add(
            LabeledEntry(
                groupType = 0,
                index = 6,
                label = StringDecoder.decode(byteArrayOf(), 164),
                value = wifiInfo.gateway,
                showType = 1
            )
        )
    }


    viewModel.wifiDetails.value = details
}
