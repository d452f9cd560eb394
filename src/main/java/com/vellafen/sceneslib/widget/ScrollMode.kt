package com.vellafen.sceneslib.widget

/** How [CoverScrollView] hands on its scrolls: by default it scrolls its own content. */
enum class ScrollMode {
    DEFAULT
}
