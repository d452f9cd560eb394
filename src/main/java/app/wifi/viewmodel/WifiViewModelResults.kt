package app.wifi.viewmodel

import app.network.receiver.WifiInfo2

/** Shows [wfInfoList], handed over as a read-only list. */
fun WifiViewModel.updateResults(wfInfoList: List<WifiInfo2>?) = updateResults(wfInfoList?.toMutableList())
