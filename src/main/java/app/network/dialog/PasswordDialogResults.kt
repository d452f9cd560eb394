package app.network.dialog

/** Hands a connection state (a NetworkState ordinal) to whoever shows the password dialog for its result. */
fun WifiPasswordDialog2.setNetworkState(state: Int) = setResultCode(state)
