/*
 * Supplies the home page's item lists from fixed id lists and a key-value store, and moves each
 * suspend load or save onto the IO dispatcher. Each id becomes a ParcelableState, ToolItem or
 * Options, and its isEnable flag comes from isUnlisted, so an id on that private list shows as
 * disabled. Recent items are read back from the store as Gson JSON, and a built-in list is used
 * when nothing usable is stored. Both savePageItems and removePageItems write page items as JSON,
 * and nextPageIndex maps the same ids to drawable resources.
 */
package app.home.data

import app.data.repository.PageRepository
import system.DebugLog
import app.storage.kv2.KvStore
import app.config.model2.Options
import app.config.model2.ParcelableSnapshot
import app.config.model2.ParcelableState
import app.tools.model.ToolItem
import com.app.main.R
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeDataImpl : PageRepository {

    /**
     * Builds the list from nine fixed ids in display order, and none of them is on the isUnlisted
     * list, so every returned item has isEnable true.
     */
    override suspend fun loadPageItems(): List<ParcelableState> = withContext(Dispatchers.IO) {
        val recentItems = mutableListOf<Int>().apply {
            add(20)
            add(5)
            add(4)
            add(19)
            add(9)
            add(7)
            add(8)
            add(3)
            add(18)
        }
        // Ids listed in the when become ToolItem and any other id becomes a plain ParcelableState,
        // and both take the same isEnable rule.
        return@withContext recentItems.map {
            when (it) {
                211 -> ToolItem(it, isEnable = isUnlisted(it))
                711 -> ToolItem(it, isEnable = isUnlisted(it))
                111 -> ToolItem(it, isEnable = isUnlisted(it))
                411 -> ToolItem(it, isEnable = isUnlisted(it))
                311 -> ToolItem(it, isEnable = isUnlisted(it))
                811 -> ToolItem(it, isEnable = isUnlisted(it))
                611 -> ToolItem(it, isEnable = isUnlisted(it))
                511 -> ToolItem(it, isEnable = isUnlisted(it))
                else -> ParcelableState(it, isEnable = isUnlisted(it))
            }
        }
    }

    override suspend fun savePageItems(items: List<ParcelableState>): Boolean =
        withContext(Dispatchers.IO) {
            // A serialization failure is printed and replaced by an empty string, so the key is
            // still written and the method still returns true.
            val json = try {
                Gson().toJson(items)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: ""
            KvStore.instance.mmkv.encode(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 248), json)
            true
        }

    override suspend fun loadRecentItems(): List<Options> = withContext(Dispatchers.IO) {
        var recentItems: List<Options>? = null
        // A missing key gives the empty default, which skips the parsing step below.
        val recentItemsText: String =
            KvStore.instance.mmkv.decodeString(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 81), "")
        DebugLog.log(
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 59),
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 34) + recentItemsText
        )

        if (recentItemsText.isNotEmpty()) {
            // The anonymous TypeToken subclass keeps the List<Options> element type, so Gson
            // builds Options objects rather than generic maps.
            val mutableListType =
                object :
                    com.google.gson.reflect.TypeToken<List<Options>>() {}.type
            // A malformed stored string is caught here and leaves recentItems null, which leads to
            // the fallback below.
            recentItems = try {
                Gson().fromJson(recentItemsText, mutableListType)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        // Falls back to the built-in ids when the key is absent, parsing failed or the stored list
        // is empty. Of these nine ids only 10 is missing from the isUnlisted list, so only that
        // item comes back enabled.
        if (recentItems == null || recentItems.isEmpty()) {
            recentItems =
                mutableListOf<Int>().apply {
                    add(14)
                    add(16) // 卡顿
                    add(17) // 工具箱
                    add(6)
                    add(1) // 手机加速
                    add(13) // 续航加速
                    add(2) // 手机降温
                    add(15) // 热点共享
                    add(10) // 垃圾清理
                }.map {
                    Options(it, isEnable = isUnlisted(it))
                }
        }
        return@withContext recentItems
    }

    /**
     * Returns null without switching dispatcher or reading the store.
     */
    override suspend fun loadPageGroups(): MutableList<Options>? {
        return null
    }

    /**
     * Always yields the single id 11, which is on the isUnlisted list, so the item comes back with
     * isEnable false.
     */
    override suspend fun loadSavedItems(): List<ParcelableState> = withContext(Dispatchers.IO) {
        val favoriteItems = mutableListOf<Int>().apply {
            add(11)
        }
        return@withContext favoriteItems.map { ParcelableState(it, isEnable = isUnlisted(it)) }
    }

    /**
     * Returns true when the id is not in the list, which is rebuilt on each call. For example, 10
     * gives true and 14 gives false, and callers store the result directly as isEnable.
     */
    private fun isUnlisted(id: Int): Boolean {
        val unlistedItems = mutableListOf<Int>().apply {
            add(211)
            add(711)
            add(111)
            add(511)
            add(611)
            add(411)
            add(811)
            add(311)
            add(1) // 手机加速
            add(2) // 手机降温
            add(6)
            add(11)
            add(13)
            add(14) // 防WiFi蹭网
            add(15) // 热点共享
            add(16) // 卡顿优化
            add(17)  // 工具箱
        }
        return !unlistedItems.contains(id)
    }

    /**
     * Maps an id to its icon, and ids without a branch, such as 7 or 12, get the ic_func_qq
     * drawable.
     */
    override fun nextPageIndex(index: Int) = when (index) {
        1 -> R.drawable.ic_func_phone_speed           // 手机加速
        2 -> R.drawable.ic_func_cool_down             // 手机降温
        3 -> R.drawable.ic_func_wechat                // 微信
        4 -> R.drawable.ic_func_network_speed
        5 -> R.drawable.ic_func_shortvideo
        6 -> R.drawable.ic_func_camera_check          // 相机检测
        8 -> R.drawable.ic_func_esidual_clean         // 残余清理
        9 -> R.drawable.ic_func_signal_boost          // 信号增强
        10-> R.drawable.ic_func_junk_clean            // 垃圾清理
        11-> R.drawable.ic_func_security_check        // 安全检测
        13-> R.drawable.ic_func_power_speed           // 续航加速
        14-> R.drawable.ic_func_prevent_wifi_squ      // 防蹭网
        15-> R.drawable.ic_func_hot_share
        16-> R.drawable.ic_func_caton_opt             // 卡顿优化
        17-> R.drawable.ic_func_tools                 // 辅助工具
        18-> R.drawable.ic_func_album                 // 我的相簿
        19-> R.drawable.ic_func_envelope_test         // 信封测试
        20-> R.drawable.ic_func_app_manager           // 应用管理
        else -> R.drawable.ic_func_qq                 // 默认
    }


    /**
     * Serializes and stores the given list the same way savePageItems does, with the same
     * empty-string fallback and a result that is always true.
     */
    override suspend fun removePageItems(items: List<ParcelableState>): Boolean =
        withContext(Dispatchers.IO) {
            val json = try {
                Gson().toJson(items)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: ""
            KvStore.instance.mmkv.encode(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 90), json)
            true
        }

    /**
     * Returns a fixed empty list and does not read the store.
     */
    override suspend fun loadPages(): List<ParcelableSnapshot> {
        return emptyList()
    }

    /**
     * Returns false without storing the snapshots.
     */
    override suspend fun savePages(items: List<ParcelableSnapshot>): Boolean {
        return false
    }

    companion object {

        const val DEFAULT_FLAGS = 0
    }
}
