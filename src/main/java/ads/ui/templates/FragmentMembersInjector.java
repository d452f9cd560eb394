/*
 * Builds the provider graph for a NewsFeedListFragment once, in the constructor, and reuses it for
 * every injection. The template spec feeds a name provider, which feeds both a cached feed source
 * and a logger. The logger becomes the cached view. The feed source, view and binding providers
 * combine into a cached view model factory.
 */
package ads.ui.templates;

import ads.core.task.app.model.binding.AppTaskBinding;

import javax.inject.Provider;

/**
 * 向 NewsFeedListFragment 注入 viewModelFactory 和 presenter。
 */
public final class FragmentMembersInjector extends BaseNewsBridge {

    public Provider<String> fragmentRes;
    public Provider<ArticleContract.ArticleView> fragmentTracker;
    public Provider<RemoteFeedSource> fragmentBase;
    public Provider<AppTaskBinding> fragmentHost;
    public Provider<EventLogger> fragmentSettings;
    public Provider<NewsFeedListFragment.ViewModelFactory> fragmentDependency;

    public FragmentMembersInjector(
            TemplateSpec fragmentBaseModule,
            EmptyHolder2 fragmentResModule,
            FragmentMembersModule fragmentContractModule
    ) {
        StringFieldFactory nameFactory = new StringFieldFactory(fragmentBaseModule);
        this.fragmentRes = nameFactory;
        Provider sourceFactory = new RemoteFeedSourceFactory(nameFactory);
        // 已是 DoubleCheck 时不再重复包装
        this.fragmentBase = dagger.internal.DoubleCheck.provider(sourceFactory);
        AppLogger loggerFactory = new AppLogger(this.fragmentRes);
        this.fragmentSettings = loggerFactory;
        Provider viewFactory = new FragmentCacheFactory(fragmentResModule, loggerFactory);
        if (!(viewFactory instanceof dagger.internal.DoubleCheck)) {
            viewFactory = dagger.internal.DoubleCheck.provider(viewFactory);
        }
        this.fragmentTracker = viewFactory;
        SimpleMediaAdBinding bindingFactory = new SimpleMediaAdBinding(fragmentBaseModule);
        this.fragmentHost = bindingFactory;
        // Receives the cached view provider, so any view obtained through it is the same instance
        // later set as presenter.
        Provider delegatingFactory = new DelegatingFactory((Provider) this.fragmentBase, viewFactory, bindingFactory);
        this.fragmentDependency = dagger.internal.DoubleCheck.provider(delegatingFactory);
    }

    @Override
    public void injectMembers(NewsFeedListFragment target) {
        // Both fields come from cached providers, so repeated injections from one injector get the
        // same factory and presenter.
        target.viewModelFactory = this.fragmentDependency.get();
        target.presenter = this.fragmentTracker.get();
    }

}
