package ads.ui.templates;

import javax.inject.Provider;

/** Provides the key of a {@link Binding} (the content SDK's app id). */
public final class BindingKeyFactory implements Provider<String> {

    public final Binding module;

    public BindingKeyFactory(Binding module) {
        this.module = module;
    }

    @Override
    public String get() {
        return module.key;
    }
}
