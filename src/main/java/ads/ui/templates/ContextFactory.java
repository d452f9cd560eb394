package ads.ui.templates;

import android.content.Context;

import java.util.Objects;

import ooOoO0O0.o0OOOoo.o0OOOoo;

/**
 * 提供 Binding 所持 AppTaskBinding 的 Context，为空时抛出异常。
 */
public final class ContextFactory implements o0OOOoo<Context> {

    public final Binding module;

    public ContextFactory(Binding module) {
        this.module = module;
    }

    @Override public Context get() {
        Context context = this.module.target.getContext();
        Objects.requireNonNull(context,
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(new byte[]{}, 144));
        return context;
    }

}
