package ads.flow.ui

import app.popup.flow.PopupParams

/** The event parameters of a flow: its extras with its flow key ([PopupParams.finalExtras]). */
fun PopupParams.buildExtras(): Map<String, String> = finalExtras
