package com.app.game.common.base

/** A one-off message a game page shows to the user (as a toast). */
class MessageEvent(val message: String)
