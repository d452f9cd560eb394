package com.vellafen.api.biz.ad.entity.ad

/** The ad network an ad came from; UNKNOWN until the ad SDK names one. */
enum class AdSource {
    UNKNOWN,
    MI,
    GDT,
    BAIDU,
    KUAISHOU,
    HEAD_LINE,
    SIGMOB,
    MTG,
    IRONS,
    M_JUHE,
    OPPO,
    VIVO,
    ADMOB,
    TOPON,
}
