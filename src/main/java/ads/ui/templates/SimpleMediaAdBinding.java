/*
 * Hands out the payload of the TemplateSpec it was built with as an AppTaskBinding host, and reads
 * that field again on each get call.
 */
package ads.ui.templates;

import ads.core.task.app.model.binding.AppTaskBinding;

import javax.inject.Provider;

/** Provides the host of a {@link TemplateSpec}. */
public final class SimpleMediaAdBinding implements Provider<AppTaskBinding> {

    public final TemplateSpec spec;

    public SimpleMediaAdBinding(TemplateSpec spec) {
        this.spec = spec;
    }

    @Override
    public AppTaskBinding get() {
        return spec.payload;
    }
}
