package app.junk.viewmodel

import androidx.lifecycle.MutableLiveData
import app.config.model2.ItemGroup
import app.config.model2.SceneItem
import app.core.scenes.databinding.ScenesFragmentJunkBinding
import app.foundation.core.lib.util.format.FileSizeFormatter
import androidx.core.util.Consumer
import app.media.model.CountdownCallback
import app.media.model.Track
import app.scenes.adloading.ScenesViewModel
import com.airbnb.lottie.LottieAnimationView
import o0oO0O00.ooOooo.oO00OOo0.executor.junk.JunkScheduler

// The junk scan page's names for members the build has under other names.

/** A found junk file's type (1, 4 or another) and its size, as the scan stores them in its [Track]. */
internal val Track.type: Int get() = trackNumber
internal val Track.size: Long get() = durationMs

/** The shared scheduler. */
internal fun JunkScheduler.Holder.getInstance(): JunkScheduler = instance

/** Hands [list] to the cleaner the scan registered under [maxCount], which deletes the files. */
internal fun JunkScheduler.submit(maxCount: Int, list: List<Track>) = dispatchItems(maxCount, list)

internal val JunkViewModel.junkSizeLiveData: MutableLiveData<Long> get() = sizeData
internal val JunkViewModel.junkSize: Long get() = totalSize

/** Junk items an earlier scan left for the page (null: the page scans itself first). */
@Suppress("UNCHECKED_CAST")
internal fun JunkViewModel.setDataList(list: List<*>?) = setJunkItems(list as List<Track>?)

/** The page's steps: load the junk if needed, then clean it type by type. */
internal fun JunkViewModel.startScan(): ItemGroup = buildJunkState()

internal fun FileSizeFormatter.getSizeText(bytes: Long): String = formatSize(bytes)
internal fun FileSizeFormatter.getUnitText(bytes: Long): String = formatUnit(bytes)

internal val JunkScanFragment.binding: ScenesFragmentJunkBinding
    get() = mBinding as ScenesFragmentJunkBinding

/** Shows the ad line of the page when the scene's ad has loaded. */
internal typealias JunkSceneObserver = VisibilityObserver<Boolean?>

internal val ScenesViewModel.sceneLiveData: MutableLiveData<Boolean?> get() = adLoadedLiveData
internal fun ScenesViewModel.sceneEntry(): SceneItem = getTaskState()
internal fun SceneItem.setDescription(text: CharSequence?) {
    description = text
}

internal fun ScenesViewModel.playStart(view: LottieAnimationView, cb: Consumer<Boolean>) = playAnimationOnce(view, cb)
internal fun ScenesViewModel.playEnd(view: LottieAnimationView, cb: Consumer<Boolean>) = loadAnimation(view, cb)
internal fun ScenesViewModel.playLoading(view: LottieAnimationView, cb: Consumer<Boolean>) = playAnimationLoop(view, cb)
internal fun ScenesViewModel.playLoadingEnd(view: LottieAnimationView, cb: Consumer<Boolean>) = endLoopAnimation(view, cb)
internal fun ScenesViewModel.observeProgress(group: ItemGroup?, cb: CountdownCallback<Int, Int, Boolean>) = runTask(group, cb)
