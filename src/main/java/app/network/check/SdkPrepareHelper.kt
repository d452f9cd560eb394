package app.network.check

/** What the SDK start waits on before it goes ahead: the network/config syncer. */
typealias SdkPrepareHelper = NetworkSyncer
