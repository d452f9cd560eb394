package app.base.ui.callback

import app.media.model.CountdownCallback

/** A scene page's result with its popup type: [onFinishWithType] gets the page, whether it showed and the type. */
interface CountdownTypeCallback<A, B, C> : CountdownCallback<A, B, C> {
    fun onFinishWithType(fragment: A, flag: B, popupType: C)

    override fun onCountdown(total: A, current: B, flag: C) = onFinishWithType(total, current, flag)
}
