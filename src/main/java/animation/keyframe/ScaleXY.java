/*
 * Mutable pair of scale factors for the x and y axes, both 1 by default.
 */
package animation.keyframe;

public class ScaleXY {
    public float scaleX = 1f;
    public float scaleY = 1f;

    public ScaleXY() {
    }

    public ScaleXY(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }


    @Override
    public String toString() {
        // Joins the two factors with no separator, so (1, 2) prints as 1.02.0.
        return scaleX + "" + scaleY;
    }
}
