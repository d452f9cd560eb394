/*
 * Mutable start/end container that ValueHolder passes to getValue.
 */
package animation.keyframe;

public class ValuePair<T> {
    public T startValue;
    public T endValue;
}
