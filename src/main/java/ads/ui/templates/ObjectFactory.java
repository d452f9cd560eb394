/*
 * Supplies a NewsJsBridge from its provider as the ArticleView after null checks on the module and
 * the bridge; the module is only checked, not otherwise used.
 */
package ads.ui.templates;

import java.util.Objects;

import javax.inject.Provider;

/**
 * 校验并提供 NewsJsBridge 作为 ArticleView。
 */
public final class ObjectFactory implements Provider<ArticleContract.ArticleView> {

    public final EmptyHolder module;
    public final Provider<NewsJsBridge> provider;

    public ObjectFactory(EmptyHolder module, Provider<NewsJsBridge> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ArticleContract.ArticleView get() {
        EmptyHolder module = this.module;
        // The bridge is created before the module check, so a null module still costs one provider
        // call before the failure.
        NewsJsBridge bridge = provider.get();
        Objects.requireNonNull(module);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bridge,
                support.text.StringDecoder.oOoOO0(new byte[]{}, 137));
        // 解码结果未被使用
        support.text.StringDecoder.o0OOOoo(new byte[]{}, 155);
        return bridge;
    }

}
