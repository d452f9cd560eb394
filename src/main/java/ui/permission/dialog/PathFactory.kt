package ui.permission.dialog

import android.graphics.Path

object PathFactory : () -> Path {

    /**
     * Creates new path
     *
     * @return path
     */
    override operator fun invoke(): Path {
        return Path()
    }

}
