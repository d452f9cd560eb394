package app.lib.func.callback

import app.media.model.CountdownCallback

/** A [CountdownCallback] written as [onCallback] (total count, index reached, whether the run goes on). */
fun interface TripleCallback<A, B, C> : CountdownCallback<A, B, C> {
    fun onCallback(total: A, current: B, flag: C)

    override fun onCountdown(total: A, current: B, flag: C) = onCallback(total, current, flag)
}
