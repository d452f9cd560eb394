package com.vellafen.apiimpl.news.entity

/** One news channel of the 360 news API: its name, its channel code and whether it is offered. */
class NewsCate {
    var name: String = ""
    var c: String = ""
    var available: Boolean = false
}
