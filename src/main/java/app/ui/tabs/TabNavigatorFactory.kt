package app.ui.tabs

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.core.util.Consumer
import app.news.fragment.NewsFragment
import oo00ooOo.o0000O.o0OOOoo
import support.text.StringDecoder

/** The news module's fragment navigator: makes the news page shown in tabs, scene results and the lock screen. */
class TabNavigatorFactory : FragmentNavigator {

    override fun createFragment(index: Int, value: String): Fragment? = newsPage(index, value)

    /** The news page is always there once the news module is installed. */
    override fun setVisibilityListener(value: Consumer<Boolean>) {
        value.accept(true)
    }

    companion object {
        /** The navigator the news module registered, by way of [TabNavigator]. */
        fun instance(): FragmentNavigator = TabNavigator.instance

        /** The news page at [position] with [title], under the argument keys [NewsFragment] reads. */
        fun newsPage(position: Int, title: String): NewsFragment = NewsFragment().apply {
            arguments = Bundle().apply {
                putInt(o0OOOoo.oOoOO0(byteArrayOf(), 174), position)
                putString(StringDecoder.decode(byteArrayOf(), 115), title)
            }
        }
    }
}
