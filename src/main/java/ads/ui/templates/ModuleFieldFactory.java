package ads.ui.templates;

import java.util.Objects;

import ads.core.task.app.model.binding.AppTaskBinding;

import ooOoO0O0.o0OOOoo.o0OOOoo;

/**
 * 提供 Binding 中的 AppTaskBinding，为空时抛出异常。
 */
public final class ModuleFieldFactory implements o0OOOoo<AppTaskBinding> {

    public final Binding module;

    public ModuleFieldFactory(Binding module) {
        this.module = module;
    }

    @Override
    public AppTaskBinding get() {
        AppTaskBinding target = module.target;
        Objects.requireNonNull(target,
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(new byte[]{}, 192));
        return target;
    }

}
