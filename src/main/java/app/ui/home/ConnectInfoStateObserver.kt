package app.ui.home

/** The home's observer of the connection state, under the name the scene host's view model adds it by. */
typealias ConnectInfoStateObserver = ConnectInfoObserver
