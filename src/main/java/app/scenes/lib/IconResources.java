/*
 * Re-exports drawable ids as plain int constants: twelve numbered circle icons and two function
 * icons.
 */
package app.scenes.lib;

/** Drawables of the scenes module (R.drawable under a renamed holder): the memory widget's circle icons and scene icons. */
public final class IconResources {
    /**
     * The circle icons are separate named fields, not an array, so code that picks one by number
     * must map 1 to 12 onto these fields itself.
     */
    public static final int scenes_cir_1 = R.drawable.scenes_cir_1;
    public static final int scenes_cir_2 = R.drawable.scenes_cir_2;
    public static final int scenes_cir_3 = R.drawable.scenes_cir_3;
    public static final int scenes_cir_4 = R.drawable.scenes_cir_4;
    public static final int scenes_cir_5 = R.drawable.scenes_cir_5;
    public static final int scenes_cir_6 = R.drawable.scenes_cir_6;
    public static final int scenes_cir_7 = R.drawable.scenes_cir_7;
    public static final int scenes_cir_8 = R.drawable.scenes_cir_8;
    public static final int scenes_cir_9 = R.drawable.scenes_cir_9;
    public static final int scenes_cir_10 = R.drawable.scenes_cir_10;
    public static final int scenes_cir_11 = R.drawable.scenes_cir_11;
    public static final int scenes_cir_12 = R.drawable.scenes_cir_12;
    public static final int ic_antivirus_function = R.drawable.ic_antivirus_function;
    public static final int ic_wechat_function = R.drawable.ic_wechat_function;

    /**
     * The private constructor leaves only the static constants in use, so no instance is ever
     * created.
     */
    private IconResources() {
    }
}
