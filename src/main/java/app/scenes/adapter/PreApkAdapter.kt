/*
 * Shows AppInfo items as rows of the nf_item_scenes_pre_apk layout, each with the app icon and its
 * path. The override hooks receive an inflater and an untyped item, and the casts during binding
 * tie this adapter to AppInfo data.
 */
package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.R
import app.cache.model.AppInfo
import app.base.list.BaseListAdapter

/**
 * APK 文件适配器
 *
 */
class PreApkAdapter : BaseListAdapter() {

    inner class ApkViewHolder(view: View) : RecyclerView.ViewHolder(view)  {
        val iconView: ImageView
        val sizeView: TextView

        init {
            iconView = view.findViewById(R.id.apk_icon_iv)
            sizeView = view.findViewById(R.id.apk_size_tv)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent only
        // supplies the layout params.
        val view = inflater.inflate(R.layout.nf_item_scenes_pre_apk, parent, false)
        return ApkViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder as ApkViewHolder
        val appInfo = item as AppInfo

        holder.iconView.setImageDrawable(appInfo.icon)
        holder.sizeView.text = appInfo.path

    }

}
