/*
 * Describes one segment of an animated value: a start and end value, the frames that bound it, and
 * optional interpolators for the whole value or for its x and y axes separately. The frame bounds
 * are turned into fractions of the composition's duration, and containsProgress uses them to
 * decide whether a given overall progress falls inside this segment. Both fractions are computed
 * lazily and cached in public fields. A keyframe built without a composition is static: it reports
 * the full range from 0 to 1 and holds one value.
 */
package animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import app.animation.core.ConnectingViewModel;
import app.util.format.message.LogFormatter;

public class Keyframe<T> {
    public final ConnectingViewModel composition;
    public final float startFrame;
    public final T startValue;
    public T endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public Float endFrame;


    /**
     * These cache fields start at fixed marker values and are public, so any caller may overwrite
     * them; the code shown here never reads or sets them.
     */
    public float startValueCache = -3987645.8f;
    public float endValueCache = -3987645.8f;
    public int compositionStartFrame = 784923401;
    public int compositionEndFrame = 784923401;


    /**
     * Float.MIN_VALUE marks "not yet computed" for the two lazily filled progress fields below.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;


    public PointF startPointCache = null;
    public PointF endPointCache = null;



    public Keyframe(ConnectingViewModel composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;

        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Static keyframe: start and end values are the same object, there are no interpolators, and
     * the frame range is Float.MIN_VALUE to Float.MAX_VALUE.
     */
    public Keyframe ( T startValue) {
        composition = null;
        this.startValue = startValue;
        endValue = startValue;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    public Keyframe(ConnectingViewModel composition, T startValue, T endValue,
                    Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(ConnectingViewModel composition, T startValue, T endValue, Interpolator interpolator,
                    Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Half-open range, so adjacent keyframes never both claim a boundary; with start 0.25 and end
     * 0.75, progress 0.5 matches and 0.75 does not.
     */
    public boolean containsProgress(float progress) {
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    /**
     * Linear only when all three interpolators are null; one axis interpolator alone is enough to
     * make it non-linear.
     */
    public boolean isLinear() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    /**
     * Start of this keyframe as a fraction of the composition's duration, cached after the first call.
     */
    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        // Example: composition start 0, duration 100 frames, startFrame 25 gives 0.25.
        if (startProgress == Float.MIN_VALUE) {
            startProgress = (startFrame - composition.startFrame) / composition.getDurationFrames();
        }
        return startProgress;
    }

    /**
     * End of this keyframe as a fraction of the composition's duration; 1 when there is no end frame.
     */
    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            // A null end frame means the segment runs to the end of the composition.
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // The end is the start plus the segment's length as a fraction; with startFrame
                // 25, endFrame 75 and 100 frames this gives 0.25 + 0.5 = 0.75.
                float startProgress = getStartProgress();
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / composition.getDurationFrames();
                endProgress = startProgress + durationProgress;
            }
        }
        return endProgress;
    }


    @Override
    public String toString() {
        // The axis interpolators and the composition are left out of this text.
        final StringBuilder sb = LogFormatter.newBuilder("Keyframe{")
                .append("startValue=").append(startValue)
                .append(", endValue=").append(endValue)
                .append(", startFrame=").append(startFrame)
                .append(", endFrame=").append(endFrame)
                .append(", interpolator=").append(interpolator)
                .append('}');
        return sb.toString();
    }
}
