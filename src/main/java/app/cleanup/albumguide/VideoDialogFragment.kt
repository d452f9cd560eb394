/*
 * Plays the video at the given path in a dialog sized by the ad slot configuration. Playback
 * starts once the player is prepared, and the dialog closes on click, completion or error. The
 * binding is set in inflateBinding, and the pause and teardown callbacks depend on that having
 * run.
 */
package app.cleanup.albumguide

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.VideoView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ad.config.AdSlotConfig
import app.base.dialog.BaseDialogFragment
import app.cleanup.recycled.LayoutResources
import app.cleanup.recycled.databinding.AliasName

class VideoDialogFragment(val videoPath: String) : BaseDialogFragment() {
    lateinit var binding: AliasName

    override fun getDialogWidth(): Int {
        return AdSlotConfig.dialogWidth()
    }

    override fun getDialogHeight(): Int {
        return AdSlotConfig.dialogHeight()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Playback is stopped and the view suspended so that no player keeps running after the
        // dialog's view is gone.
        binding.videoView.stopPlayback()
        binding.videoView.suspend()
    }

    override fun onPause() {
        super.onPause()
        // Only a playing video is paused; an idle or finished one is left alone.
        if (binding.videoView.isPlaying) {
            binding.videoView.pause()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutResources.cleanupx_dialog_video,
            container,
            false,
            null
        )
        val videoView: VideoView = binding.videoView
        videoView.setVideoPath(videoPath)
        videoView.setOnPreparedListener {
            videoView.start()
        }
        videoView.setOnErrorListener { _, _, _ ->
            dismiss()
            // Returning false leaves the error unhandled, so VideoView's own error handling still
            // runs after the dismissal.
            false
        }
        videoView.setOnClickListener { dismiss() }
        videoView.setOnCompletionListener { dismiss() }

        return binding
    }

    companion object
}
