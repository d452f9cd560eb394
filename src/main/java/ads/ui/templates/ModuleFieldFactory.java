/*
 * Returns the Binding's target on each get(), throwing NullPointerException with a message from
 * o0OOOoo when it is null, so consumers never receive a null binding.
 */
package ads.ui.templates;

import java.util.Objects;

import ads.core.task.app.model.binding.AppTaskBinding;

import javax.inject.Provider;

/**
 * 提供 Binding 中的 AppTaskBinding，为空时抛出异常。
 */
public final class ModuleFieldFactory implements Provider<AppTaskBinding> {

    public final Binding module;

    public ModuleFieldFactory(Binding module) {
        this.module = module;
    }

    @Override
    public AppTaskBinding get() {
        AppTaskBinding target = module.target;
        Objects.requireNonNull(target,
                support.text.StringDecoder.o0OOOoo(new byte[]{}, 192));
        return target;
    }

}
