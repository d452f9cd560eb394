package app.anim.fly.tween

/** A tween's reported state, under the name the scratch page's wallet observer reads it by. */
typealias BalanceEvent = AnimState
