package com.vellafen.module.bean

/** The media clean-up page's tabs: images, videos, documents. */
enum class ChildFragment {
    IMG,
    VIDEO,
    DOCUMENT
}
