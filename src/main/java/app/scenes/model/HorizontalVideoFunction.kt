/*
 * Specializes ShortVideoCleanScenes for scene id 5 in the WIFI category, replacing only the scene
 * descriptor, the guide icon and the exclusion list; all other behavior is inherited unchanged.
 */
package app.scenes.model

import app.core.scenes.IconResources
import app.config.model2.SceneItem
import support.text.StringDecoder as ByteStringDecoder
import com.vellafen.sceneslib.entity.SceneCategory
import support.text.StringDecoder as StringCipher

class HorizontalVideoFunction: ShortVideoCleanScenes() {

    override fun createSceneInfo(): SceneItem {
        return SceneItem(
            5,
            StringCipher.decode(byteArrayOf(), 84),
            StringCipher.decode(byteArrayOf(), 164),
            StringCipher.decode(byteArrayOf(), 107),
            "",
            StringCipher.decode(byteArrayOf(), 44),
            StringCipher.decode(byteArrayOf(), 23),
            ByteStringDecoder.decode(byteArrayOf(), 61),
            StringCipher.decode(byteArrayOf(), 254),
            category = SceneCategory.WIFI,
            loadEngine = ByteStringDecoder.decode(byteArrayOf(), 39)
        )
    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        val list = super.getExcludedSceneIds()
        // Appends 5, 1, 10 and 16 in place after the parent's ids, so this page also excludes its
        // own id 5; addAll keeps any duplicates already in the parent list.
        list.addAll(mutableListOf(5, 1, 10, 16))
        return list
    }

    override fun getGuideIconRes(): Int {
        return IconResources.ic_hortvideo_function
    }


}
