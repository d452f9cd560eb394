package com.vellafen.gallery.bean

object GalleryConstants {
    // Outcome of removing one media item: REMOVED (0) done, REJECT_BY_PERMISSION (1) waits for the user's consent
    enum class RemoveStatus {
        REMOVED,
        REJECT_BY_PERMISSION,
    }
}
