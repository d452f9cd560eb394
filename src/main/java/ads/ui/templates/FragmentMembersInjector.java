package ads.ui.templates;

import ads.core.task.app.model.binding.AppTaskBinding;

import ooOoO0O0.o0OOOoo.o0OOOoo;

/**
 * 向 NewsFeedListFragment 注入 viewModelFactory 和 presenter。
 */
public final class FragmentMembersInjector extends BaseNewsBridge {

    public o0OOOoo<String> fragmentRes;
    public o0OOOoo<ArticleContract.ArticleView> fragmentTracker;
    public o0OOOoo<RemoteFeedSource> fragmentBase;
    public o0OOOoo<AppTaskBinding> fragmentHost;
    public o0OOOoo<EventLogger> fragmentSettings;
    public o0OOOoo<NewsFeedListFragment.ViewModelFactory> fragmentDependency;

    public FragmentMembersInjector(
            TemplateSpec fragmentBaseModule,
            EmptyHolder2 fragmentResModule,
            FragmentMembersModule fragmentContractModule
    ) {
        StringFieldFactory nameFactory = new StringFieldFactory(fragmentBaseModule);
        this.fragmentRes = nameFactory;
        o0OOOoo sourceFactory = new RemoteFeedSourceFactory(nameFactory);
        // 只读取静态字段，触发 DoubleCheck 的类初始化
        Object uninitialized = oO0o0oOo.o0OOOoo.o0OOOoo.ooOooo;
        // 已是 DoubleCheck 时不再重复包装
        this.fragmentBase = !(sourceFactory instanceof oO0o0oOo.o0OOOoo.o0OOOoo) ? new oO0o0oOo.o0OOOoo.o0OOOoo(sourceFactory) : sourceFactory;
        AppLogger loggerFactory = new AppLogger(this.fragmentRes);
        this.fragmentSettings = loggerFactory;
        o0OOOoo viewFactory = new FragmentCacheFactory(fragmentResModule, loggerFactory);
        if (!(viewFactory instanceof oO0o0oOo.o0OOOoo.o0OOOoo)) {
            viewFactory = new oO0o0oOo.o0OOOoo.o0OOOoo(viewFactory);
        }
        this.fragmentTracker = viewFactory;
        SimpleMediaAdBinding bindingFactory = new SimpleMediaAdBinding(fragmentBaseModule);
        this.fragmentHost = bindingFactory;
        o0OOOoo delegatingFactory = new DelegatingFactory((o0OOOoo) this.fragmentBase, viewFactory, bindingFactory);
        this.fragmentDependency = !(delegatingFactory instanceof oO0o0oOo.o0OOOoo.o0OOOoo) ? new oO0o0oOo.o0OOOoo.o0OOOoo(delegatingFactory) : delegatingFactory;
    }

    @Override
    public void injectMembers(NewsFeedListFragment target) {
        target.viewModelFactory = this.fragmentDependency.get();
        target.presenter = this.fragmentTracker.get();
    }

}
