package com.game.app.common.anim.tween

/** A tween's reported state (start, step value, end), under the name the lottery page's observers read it by. */
typealias AdController = app.anim.fly.tween.AnimState
