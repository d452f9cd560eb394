/*
 * Shows or replaces a fragment in a container through a FragmentCommitter, after logging the
 * request twice. An already added fragment is only shown; any other fragment replaces the
 * container's content.
 */
package app.fragment.util

import android.util.Log
import androidx.fragment.app.Fragment
import support.text.StringDecoder
import lib.ui.fragment.FragmentCommitter
import androidx.fragment.app.FragmentManager
import support.text.StringDecoder as SecretText

/**
 * 안전한 Fragment 교체 도우미.
 * - 이미 추가된 Fragment면 show만 호출
 * - 아니면 replace 수행
 * - 교체 내용 로깅
 */
object FragmentSwitcher {
    init {
        StringDecoder.decode(byteArrayOf(), 200)
    }

    fun switchFragment(
        activity: FragmentManager,
        newFragment: Fragment,
        containerId: Int,
        tag: String
    ) {
        Log.i(
            StringDecoder.decode(byteArrayOf(), 194),
            "${StringDecoder.decode(byteArrayOf(), 61)}${newFragment}${StringDecoder.decode(byteArrayOf(), 119)}${containerId}"
        )
        Log.i(
            SecretText.decode(byteArrayOf(), 100),
            "${StringDecoder.decode(byteArrayOf(), 214)}${newFragment}${StringDecoder.decode(byteArrayOf(), 57)}${containerId}"
        )
        val commiter = FragmentCommitter(activity)

        // An added fragment is shown rather than replaced, so containerId and tag are ignored on
        // that path.
        if (newFragment.isAdded) {
            commiter.show(newFragment)
        } else {
            // An empty tag is passed to replace as null instead of as an empty string.
            if (tag.isEmpty()) {
                commiter.replace(containerId, newFragment, null)
            } else {
                commiter.replace(containerId, newFragment, tag)
            }
        }
        // Commit is called once after either branch, so exactly one show or replace is queued
        // before it.
        commiter.commit()
    }
}
