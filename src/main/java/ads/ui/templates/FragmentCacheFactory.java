/*
 * Hands out the EventLogger from its provider as the ArticleView, after null checks on both the
 * module and the logger; the module itself is only checked, not otherwise read.
 */
package ads.ui.templates;

import java.util.Objects;

import javax.inject.Provider;

/**
 * 校验并提供 EventLogger 作为当前 ArticleView。
 */
public final class FragmentCacheFactory implements Provider<ArticleContract.ArticleView> {

    public final EmptyHolder2 module;
    public final Provider<EventLogger> provider;

    public FragmentCacheFactory(EmptyHolder2 module, Provider<EventLogger> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ArticleContract.ArticleView get() {
        EmptyHolder2 module = this.module;
        // The logger is fetched before the module check, so a null module still costs one
        // provider.get() call before the failure.
        EventLogger logger = provider.get();
        Objects.requireNonNull(module);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logger,
                support.text.StringDecoder.oOoOO0(new byte[]{}, 30));
        // 解码结果未被使用
        support.text.StringDecoder.oOoOO0(new byte[]{}, 245);
        return logger;
    }

}
