package com.app.game.common.utils

/** Helper object a game page keeps; the scratch page only creates it. */
class CommonHelper
