// Stand-in for the Vimedia ad SDK's ad manager under the name adsdk.platform.core.bridge.AdManager (not served):
// the same manager as app.sdk.mediation.callback.AdManager.
package adsdk.platform.core.bridge

typealias AdManager = app.sdk.mediation.callback.AdManager
