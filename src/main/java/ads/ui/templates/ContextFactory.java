/*
 * Supplies the Context of the Binding's target on each get(), failing fast with a
 * NullPointerException when that Context is null instead of passing null on to callers.
 */
package ads.ui.templates;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

/**
 * 提供 Binding 所持 AppTaskBinding 的 Context，为空时抛出异常。
 */
public final class ContextFactory implements Provider<Context> {

    public final Binding module;

    public ContextFactory(Binding module) {
        this.module = module;
    }

    @Override public Context get() {
        Context context = this.module.target.getContext();
        Objects.requireNonNull(context,
                support.text.StringDecoder.oOoOO0(new byte[]{}, 144));
        return context;
    }

}
