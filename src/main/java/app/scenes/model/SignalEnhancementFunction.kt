/*
 * Scene page for scene id 9 in the WIFI category that shows its content by switching an
 * EldaTecFragment into the caller's container. It supplies its descriptor, an event record and a
 * guide icon, and adds id 4 to the parent's exclusions. The class is open, so subclasses inherit
 * this display path unless they override it.
 */
package app.scenes.model

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.core.util.Consumer
import app.core.scenes.IconResources
import app.config.model2.EventRecord
import app.config.model2.IntPair
import app.config.model2.SceneItem
import app.eldatec.EldaTecFragment
import app.scenes.landing.ScenePage
import app.fragment.util.FragmentSwitcher
import support.text.StringDecoder as ByteStringDecoder
import com.vellafen.sceneslib.entity.SceneCategory
import support.text.StringDecoder as StringCipher

open class SignalEnhancementFunction: ScenePage() {

    /**
     * Mutates the list returned by the parent and returns that same list, so the result is the
     * parent's ids followed by 4.
     */
    override fun getExcludedSceneIds(): MutableList<Int> {
        val list = super.getExcludedSceneIds()
        list.addAll(mutableListOf(4))
        return list
    }

    override fun createSceneInfo(): SceneItem {
        return SceneItem(
            9,
            ByteStringDecoder.decode(byteArrayOf(), 188),
            StringCipher.decode(byteArrayOf(), 50),
            ByteStringDecoder.decode(byteArrayOf(), 146),
            StringCipher.decode(byteArrayOf(), 193),
            ByteStringDecoder.decode(byteArrayOf(), 9),
            StringCipher.decode(byteArrayOf(), 55),
            StringCipher.decode(byteArrayOf(), 121),
            StringCipher.decode(byteArrayOf(), 89),
            category = SceneCategory.WIFI,
            loadEngine = ByteStringDecoder.decode(byteArrayOf(), 65)
        )
    }

    override fun getGuideIconRes(): Int {
        return IconResources.ic_signalenhancement_function
    }

    override fun showWithCallback(activity: FragmentActivity, group: ViewGroup, callback: Consumer<Boolean>) {
        val eldaTecFragment = EldaTecFragment()
        // The callback is only handed to the fragment and is not called here, so whether and when
        // it gets true or false depends on EldaTecFragment.
        eldaTecFragment.callback = callback
        // Uses the container's view id as the target and an empty tag.
        FragmentSwitcher.switchFragment(activity.supportFragmentManager, eldaTecFragment, group.id, "")
    }

    override fun createSceneConfig(): EventRecord {
        return EventRecord(
            "",
            ByteStringDecoder.decode(byteArrayOf(), 48),
            null,
            IntPair(0, 27),
            null
        )
    }



}
