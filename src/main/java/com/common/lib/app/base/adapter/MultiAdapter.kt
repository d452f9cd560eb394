package com.common.lib.app.base.adapter

/** MultiType's list adapter: one item binder per item class. */
typealias MultiAdapter = com.drakeet.multitype.MultiTypeAdapter
