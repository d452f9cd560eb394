package ads.ui.templates;

import ooOoO0O0.o0OOOoo.o0OOOoo;

/**
 * 每次调用都创建新的 NewsJsBridge 实例。
 */
public final class InstanceFactory implements o0OOOoo<NewsJsBridge> {

    public static final class Holder {
        public static final InstanceFactory INSTANCE = new InstanceFactory();
    }

    @Override
    public NewsJsBridge get() {
        return new NewsJsBridge();
    }

}
