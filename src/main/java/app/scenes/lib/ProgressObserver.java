package app.scenes.lib;

/** Layouts of the scenes module (R.layout under a renamed holder): the memory widget's layout. */
public final class ProgressObserver {
    public static final int scenes_widget_speed = R.layout.scenes_widget_speed;

    private ProgressObserver() {
    }
}
