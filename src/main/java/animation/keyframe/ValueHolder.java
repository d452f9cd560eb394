/*
 * Holds a value, and hands a start/end pair to getValue, which subclasses may override to work out
 * a value from the pair.
 */
package animation.keyframe;

public class ValueHolder<T> {
    /**
     * A single pair is reused on every call instead of being allocated each time, so its contents
     * are overwritten by the next call.
     */
    public final ValuePair<T> valuePair = new ValuePair<>();



    public T value = null;

    public ValueHolder() {
    }

    public ValueHolder( T value) {
        this.value = value;
    }

    /**
     * The base version ignores the pair and returns the stored value.
     */
    public T getValue(ValuePair<T> pair) {

        return value;
    }


    public final T interpolateValue(float startFrame, float endFrame, T startValue, T endValue,
                                float linearKeyframeProgress, float interpolatorProgress, float overallProgress) {
        // The pair is filled before getValue runs so that an override can read both ends from it.
        valuePair.startValue = startValue;
        valuePair.endValue = endValue;


        return getValue(valuePair);
    }
}
