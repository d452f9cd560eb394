package prefs.display.text.zoom;

import lib.common.settings.font.FontSizeManager;

/** The web pages' text zoom level, 0..2 (regular, large, extra large), from the app's text size setting. */
public final class AdController {
    private static final AdController INSTANCE = new AdController();

    public static AdController getInstance() {
        return INSTANCE;
    }

    public int getZoomLevel() {
        return FontSizeManager.Companion.getInstance().getFontSize();
    }
}
