package com.vellafen.module.wifi.entity

/** A row of the Wi-Fi detail page: a label and its value. */
typealias DetailItem = app.prefs.model.LabeledEntry
