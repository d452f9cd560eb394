/*
 * Opens an ad through AdNavigator when bound to a view, using the host's context as the activity.
 */
package ads.ui.templates

import android.view.View

import androidx.fragment.app.FragmentActivity

import ads.ui.templates.dialog.AdNavigator

import app.host.ui.ads.common.view.AdHost

class TemplateClickListener(val holder: AdHost) : ImageBinder {
    override fun bind(ad: BaseRecord, view: View) {
        // Binding does nothing unless the host's context is a FragmentActivity.
        val activity = holder.context as? FragmentActivity ?: return
        AdNavigator.openAd(activity, ad)
    }
}
