/*
 * Provider that builds a new NewsJsBridge on every get(); Holder keeps one shared factory
 * instance, which has no fields, for reuse.
 */
package ads.ui.templates;

import javax.inject.Provider;

/**
 * 每次调用都创建新的 NewsJsBridge 实例。
 */
public final class InstanceFactory implements Provider<NewsJsBridge> {

    public static final class Holder {
        public static final InstanceFactory INSTANCE = new InstanceFactory();
    }

    @Override
    public NewsJsBridge get() {
        return new NewsJsBridge();
    }

}
