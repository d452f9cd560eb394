package ads.ui.templates;

import java.util.Objects;

import ooOoO0O0.o0OOOoo.o0OOOoo;

/**
 * 提供 Binding 中的字符串值，为空时抛出异常。
 */
public final class NameFactory implements o0OOOoo<String> {

    public final Binding module;

    public NameFactory(Binding module) {
        this.module = module;
    }

    @Override
    public String get() {
        String value = module.value;
        Objects.requireNonNull(value,
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(new byte[]{}, 219));
        return value;
    }

}
