package app.common.view

/** The outlined hidden calls ([app.core.bridge.call.CallBridge]), also reached under this name. */
typealias ViewAlphaHelper = app.core.bridge.call.CallBridge
