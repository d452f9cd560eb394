package ads.ui.templates;

import java.util.Objects;

import ooOoO0O0.o0OOOoo.o0OOOoo;

/**
 * 校验并提供 EventLogger 作为当前 ArticleView。
 */
public final class FragmentCacheFactory implements o0OOOoo<ArticleContract.ArticleView> {

    public final EmptyHolder2 module;
    public final o0OOOoo<EventLogger> provider;

    public FragmentCacheFactory(EmptyHolder2 module, o0OOOoo<EventLogger> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ArticleContract.ArticleView get() {
        EmptyHolder2 module = this.module;
        EventLogger logger = provider.get();
        Objects.requireNonNull(module);
        oOoo0O0O.o00O0ooo.ooOoooO0.o00O0oOo.o0oO0O00(logger,
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(new byte[]{}, 30));
        // 解码结果未被使用
        oo00ooOo.o0000O.o0OOOoo.oOoOO0(new byte[]{}, 245);
        return logger;
    }

}
