package ads.ui.templates;

import javax.inject.Provider;

/** Makes the {@link EventLogger} of the name {@code name} gives. */
public final class AppLogger implements Provider<EventLogger> {

    public final Provider<String> name;

    public AppLogger(Provider<String> name) {
        this.name = name;
    }

    @Override
    public EventLogger get() {
        return new EventLogger(name.get());
    }
}
