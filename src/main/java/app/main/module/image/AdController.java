/*
 * Holds five integer constants under image-related names; four are set inline and one in a static
 * initializer.
 */
package app.main.module.image;

public final class AdController {
    public static final int api_bg_full_native = 2131623936;
    public static final int api_icon_close_gray = 2131623937;
    /**
     * Set in the static block, so unlike the others it is not a compile-time constant and callers
     * read it at runtime.
     */
    public static final int api_icon_image_empty;
    public static final int api_icon_progress = 2131623940;
    public static final int ic_launcher = 2131623946;

    static {
        api_icon_image_empty = 2131623939;
    }
}
