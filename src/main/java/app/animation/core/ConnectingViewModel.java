package app.animation.core;

/**
 * The animation a keyframe belongs to: the frames it starts and ends at.
 */
public class ConnectingViewModel {
    public final float startFrame;
    public final float endFrame;

    public ConnectingViewModel(float startFrame, float endFrame) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /** Length of the animation in frames. */
    public float getDurationFrames() {
        return endFrame - startFrame;
    }
}
