/*
 * Shows a dialog-styled screen that asks the user to pick a folder tree through a system picker.
 * After the pick, it saves the returned URI and keeps a persistable grant for it. onCreate reads a
 * required intent extra and reports an event with it. It then wires three click targets. The open
 * button launches the picker with request code 200 and at once starts AndroidDataActivity.
 * onActivityResult stores the URI in private preferences, logs the outcome and finishes in every
 * case.
 */
package app.permission2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.documentfile.provider.DocumentFile
import app.androiddata.AndroidDataActivity
import com.alibaba.android.arouter.facade.annotation.Route
import core.app.R
import app.router.nav.AnalyticsTracker
import app.storage.files.Preferences
import core.base.lib.common.anim.filter.drawable.BaseAdAdapter
import app.console.report.EventDispatcher
import app.core.bridge.call.CallBridge as EventHelper
import support.text.StringDecoder
import ktx.base.util.ui.dpToPx
import ktx.base.util.ui.lazyValue

@Route(path = "/rp/main")
open class RPermissionActivity : Activity() {

    /**
     * Created on first access in onCreate. It is a white background whose 12 dp corner radius is
     * converted to pixels for this screen's density.
     */
    val backgroundDrawable = lazyValue {
        BaseAdAdapter(
            this, Color.WHITE
        ).apply {
            setRadius(
                dpToPx(this@RPermissionActivity, 12)
            )
        }
    }

    /**
     * Filled from the launch intent in onCreate and stays empty until then.
     */
    var extraValue = ""

    /**
     * Shared by the background tap and the close icon. It logs, stores a true flag, then finishes
     * without setting a result.
     */
    fun closeDialog() {
        AnalyticsTracker.shared.logScreen(StringDecoder.decode(byteArrayOf(), 127))
        Preferences.instance.put(StringDecoder.decode(byteArrayOf(), 92), true)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A URI is saved only when a data Intent with a non-null URI comes back. With no data,
        // control goes straight to the result-code branch.
        if (data != null) {
            data.data?.let {
                val sp = getSharedPreferences(
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 211),
                    Context.MODE_PRIVATE
                )
                val editor = sp.edit()
                editor.putString(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 233), it.toString())
                editor.apply()

                // Keeps only the read and write bits of the returned flags, since only those can
                // be persisted. For example, a read-only grant persists read alone.
                val takeFlag = data.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION
                        or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                contentResolver.takePersistableUriPermission(it, takeFlag)
            }
        }

        // Any result code other than OK or CANCELED only finishes.
        if (resultCode == Activity.RESULT_OK) {
            AnalyticsTracker.shared.logScreen(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 239))
        } else if (resultCode == Activity.RESULT_CANCELED) {
            Preferences.instance.put(StringDecoder.decode(byteArrayOf(), 228), true)
            AnalyticsTracker.shared.logScreen(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 48))
        }

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(backgroundDrawable.value)
        setContentView(R.layout.dialog_r_permission)
        // Callers must supply this extra, because without it the !! throws.
        extraValue = intent.getStringExtra(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 87))!!
        val params = EventHelper.paramsOf(byteArrayOf(), 75, extraValue)
        params.put(StringDecoder.decode(byteArrayOf(), 221), extraValue)
        EventHelper.report(byteArrayOf(), 21, EventDispatcher, params)
        findViewById<TextView>(R.id.open).setOnClickListener {
            // Wraps a fixed tree URI, and the picker intent carries its uri as an extra.
            val documentFile = DocumentFile.fromTreeUri(
                this,
                Uri.parse(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 99))
            )
            val intent = Intent(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 118))

            // 请求持久化读写授权
            val flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                    // The prefix grant extends access to every URI under the granted tree.
                    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION

            intent.run {
                this.flags = flags
                putExtra(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 106), documentFile!!.uri)
            }
            // onActivityResult does not check this request code, so it handles any result as the
            // picker's.
            startActivityForResult(intent, 200)
            // Launched straight after the picker, without waiting for the picker's result.
            val intent3 = Intent(this, AndroidDataActivity::class.java)
            startActivity(intent3)
        }

        findViewById<RelativeLayout>(R.id.root_layout).setOnClickListener {
            closeDialog()
        }

        // 关闭
        findViewById<ImageView>(R.id.close).setOnClickListener {
            closeDialog()
        }
    }
}
