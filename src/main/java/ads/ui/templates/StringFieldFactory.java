package ads.ui.templates;

import java.util.Objects;

import ooOoO0O0.o0OOOoo.o0OOOoo;

/**
 * 提供 TemplateSpec 中的名称，为空时抛出异常。
 */
public final class StringFieldFactory implements o0OOOoo<String> {

    public final TemplateSpec config;

    public StringFieldFactory(TemplateSpec config) {
        this.config = config;
    }

    @Override
    public String get() {
        String name = this.config.name;
        Objects.requireNonNull(name,
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(new byte[]{}, 59));
        return name;
    }

}
