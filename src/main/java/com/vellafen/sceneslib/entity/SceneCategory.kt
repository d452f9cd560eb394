package com.vellafen.sceneslib.entity

/** The group a scene belongs to ([app.config.model2.SceneItem.category]): every group, the Wi-Fi tools or the cleaner tools. */
enum class SceneCategory {
    ALL,
    WIFI,
    CLEANER
}
