/*
 * Wires the same graph shape as the fragment injector but with a NewsJsBridge view. The template
 * spec's name feeds a cached feed source. The shared InstanceFactory yields bridges through a
 * cached ObjectFactory. Together with the binding provider, these make a cached view model
 * factory. All wiring happens in the constructor; injectMembers only reads the cached providers.
 */
package ads.ui.templates;

import ads.core.task.app.model.binding.AppTaskBinding;

import javax.inject.Provider;

/**
 * 向 NewsFeedListFragment 注入 viewModelFactory 和 presenter。
 */
public final class PageMembersInjector extends PageComponent {

    public Provider<String> pageRes;
    public Provider<ArticleContract.ArticleView> pageResources;
    public Provider<RemoteFeedSource> pageBase;
    public Provider<AppTaskBinding> pageTitle;
    public Provider<NewsFeedListFragment.ViewModelFactory> pageDependency;

    public PageMembersInjector(
            TemplateSpec pageBaseModule,
            EmptyHolder pageResModule,
            PageMembersModule pageContractModule
    ) {
        StringFieldFactory nameFactory = new StringFieldFactory(pageBaseModule);
        this.pageRes = nameFactory;
        Provider sourceFactory = new RemoteFeedSourceFactory(nameFactory);
        // 已是 DoubleCheck 时不再重复包装
        this.pageBase = dagger.internal.DoubleCheck.provider(sourceFactory);
        InstanceFactory instanceFactory = InstanceFactory.Holder.INSTANCE;
        // Without the DoubleCheck wrap below, each get() would build a new bridge, since
        // InstanceFactory never reuses one.
        Provider viewFactory = new ObjectFactory(pageResModule, instanceFactory);
        if (!(viewFactory instanceof dagger.internal.DoubleCheck)) {
            viewFactory = dagger.internal.DoubleCheck.provider(viewFactory);
        }
        this.pageResources = viewFactory;
        SimpleMediaAdBinding bindingFactory = new SimpleMediaAdBinding(pageBaseModule);
        this.pageTitle = bindingFactory;
        // Shares the cached view provider, so a view obtained through it matches the presenter
        // injected later.
        Provider delegatingFactory = new DelegatingFactory((Provider) this.pageBase, viewFactory, bindingFactory);
        this.pageDependency = dagger.internal.DoubleCheck.provider(delegatingFactory);
    }

    @Override
    public void injectMembers(NewsFeedListFragment target) {
        target.viewModelFactory = this.pageDependency.get();
        target.presenter = this.pageResources.get();
    }

}
