/*
 * Reads the Binding's value field at each get() rather than at construction, so later changes to
 * it are seen; a null value raises NullPointerException.
 */
package ads.ui.templates;

import java.util.Objects;

import javax.inject.Provider;

/**
 * 提供 Binding 中的字符串值，为空时抛出异常。
 */
public final class NameFactory implements Provider<String> {

    public final Binding module;

    public NameFactory(Binding module) {
        this.module = module;
    }

    @Override
    public String get() {
        String value = module.value;
        Objects.requireNonNull(value,
                support.text.StringDecoder.oOoOO0(new byte[]{}, 219));
        return value;
    }

}
