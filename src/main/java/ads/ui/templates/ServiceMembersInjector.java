/*
 * Wires a NewsFeedListFragment from a single Binding instead of a template spec. A key from
 * BindingKeyFactory, the target's Context and the binding value feed AppConfigFactory. Its cached
 * CpuFeedLoader joins the cached bridge view and the binding target in a cached view model
 * factory. Context, value and target are read and null-checked on each uncached get(), not in the
 * constructor.
 */
package ads.ui.templates;

import android.content.Context;

import ads.core.task.app.model.binding.AppTaskBinding;
import app.ads.cpu.feed.AppConfigFactory;
import app.ads.cpu.feed.CpuFeedLoader;

import javax.inject.Provider;

/**
 * 向 NewsFeedListFragment 注入 viewModelFactory 和 presenter。
 */
public final class ServiceMembersInjector extends AbstractSessionTask {

    public Provider<String> serviceRes;
    public Provider<Context> serviceBase;
    public Provider<String> serviceTop;
    public Provider<NewsFeedListFragment.ViewModelFactory> serviceSettings;
    public Provider<CpuFeedLoader> serviceHelper;
    public Provider<AppTaskBinding> serviceDependency;
    public Provider<ArticleContract.ArticleView> serviceResources;

    public ServiceMembersInjector(
            Binding serviceBaseModule,
            EmptyHolder serviceResModule,
            ServiceMembersModule serviceContractModule
    ) {
        BindingKeyFactory keyFactory = new BindingKeyFactory(serviceBaseModule);
        this.serviceRes = keyFactory;
        // Context comes from module.target, so a null target fails with NullPointerException at
        // getContext() before the explicit null check.
        ContextFactory contextFactory = new ContextFactory(serviceBaseModule);
        this.serviceBase = contextFactory;
        NameFactory nameFactory = new NameFactory(serviceBaseModule);
        this.serviceTop = nameFactory;
        Provider loaderFactory = new AppConfigFactory(keyFactory, contextFactory, nameFactory);
        // 已是 DoubleCheck 时不再重复包装
        this.serviceHelper = dagger.internal.DoubleCheck.provider(loaderFactory);
        InstanceFactory instanceFactory = InstanceFactory.Holder.INSTANCE;
        Provider viewFactory = new ObjectFactory(serviceResModule, instanceFactory);
        if (!(viewFactory instanceof dagger.internal.DoubleCheck)) {
            viewFactory = dagger.internal.DoubleCheck.provider(viewFactory);
        }
        this.serviceResources = viewFactory;
        ModuleFieldFactory bindingFactory = new ModuleFieldFactory(serviceBaseModule);
        this.serviceDependency = bindingFactory;
        // The loader provider is cached, so the feed loader is built at most once per injector
        // even if the delegate asks for it repeatedly.
        Provider delegatingFactory = new DelegatingFactory((Provider) this.serviceHelper, viewFactory, bindingFactory);
        this.serviceSettings = dagger.internal.DoubleCheck.provider(delegatingFactory);
    }

    @Override public void injectMembers(NewsFeedListFragment target) {
        target.viewModelFactory = this.serviceSettings.get();
        target.presenter = this.serviceResources.get();
    }

}
