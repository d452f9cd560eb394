/*
 * View binding for the nf_scenes_pre_apk layout. The constructor looks up the five views once by
 * id and keeps them in fields, and inflate builds a binding from a freshly inflated layout.
 */
package app.feature.scenes.ui.res.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of nf_scenes_pre_apk: the APK cleanup pre-page (texts, found APKs, action button). */
class ScenesPreApkBinding(private val rootView: View) : ViewBinding {

    /**
     * Each view is looked up once here, so later reads do not search the view tree again.
     */
    val fingerContainer: ViewGroup = rootView.findViewById(R.id.finger_container)
    val titleText: TextView = rootView.findViewById(R.id.title_text)
    val subtitleText: TextView = rootView.findViewById(R.id.subtitle_text)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recycler_view)
    val actionButton: TextView = rootView.findViewById(R.id.action_button)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ScenesPreApkBinding =
            ScenesPreApkBinding(inflater.inflate(R.layout.nf_scenes_pre_apk, parent, attachToParent))
    }
}
