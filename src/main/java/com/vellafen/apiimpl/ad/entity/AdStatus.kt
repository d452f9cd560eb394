package com.vellafen.apiimpl.ad.entity

/** The ad status, under this package's name. */
typealias AdStatus = com.vellafen.api.biz.ad.entity.ad.AdStatus
