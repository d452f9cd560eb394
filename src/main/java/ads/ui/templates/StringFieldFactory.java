/*
 * Returns the TemplateSpec's name on each get(), read fresh rather than captured at construction,
 * and throws NullPointerException with an o0OOOoo message if it is null.
 */
package ads.ui.templates;

import java.util.Objects;

import javax.inject.Provider;

/**
 * 提供 TemplateSpec 中的名称，为空时抛出异常。
 */
public final class StringFieldFactory implements Provider<String> {

    public final TemplateSpec config;

    public StringFieldFactory(TemplateSpec config) {
        this.config = config;
    }

    @Override
    public String get() {
        String name = this.config.name;
        Objects.requireNonNull(name,
                support.text.StringDecoder.o0OOOoo(new byte[]{}, 59));
        return name;
    }

}
