package ads.ui.templates;

import java.util.Objects;

import ooOoO0O0.o0OOOoo.o0OOOoo;

/**
 * 校验并提供 NewsJsBridge 作为 ArticleView。
 */
public final class ObjectFactory implements o0OOOoo<ArticleContract.ArticleView> {

    public final EmptyHolder module;
    public final o0OOOoo<NewsJsBridge> provider;

    public ObjectFactory(EmptyHolder module, o0OOOoo<NewsJsBridge> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ArticleContract.ArticleView get() {
        EmptyHolder module = this.module;
        NewsJsBridge bridge = provider.get();
        Objects.requireNonNull(module);
        oOoo0O0O.o00O0ooo.ooOoooO0.o00O0oOo.o0oO0O00(bridge,
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(new byte[]{}, 137));
        // 解码结果未被使用
        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(new byte[]{}, 155);
        return bridge;
    }

}
