package ads.ui.templates;

import android.content.Context;

import ads.core.task.app.model.binding.AppTaskBinding;
import app.ads.cpu.feed.AppConfigFactory;
import app.ads.cpu.feed.CpuFeedLoader;

import ooOoO0O0.o0OOOoo.o0OOOoo;

/**
 * 向 NewsFeedListFragment 注入 viewModelFactory 和 presenter。
 */
public final class ServiceMembersInjector extends AbstractSessionTask {

    public o0OOOoo<String> serviceRes;
    public o0OOOoo<Context> serviceBase;
    public o0OOOoo<String> serviceTop;
    public o0OOOoo<NewsFeedListFragment.ViewModelFactory> serviceSettings;
    public o0OOOoo<CpuFeedLoader> serviceHelper;
    public o0OOOoo<AppTaskBinding> serviceDependency;
    public o0OOOoo<ArticleContract.ArticleView> serviceResources;

    public ServiceMembersInjector(
            Binding serviceBaseModule,
            EmptyHolder serviceResModule,
            ServiceMembersModule serviceContractModule
    ) {
        BindingKeyFactory keyFactory = new BindingKeyFactory(serviceBaseModule);
        this.serviceRes = keyFactory;
        ContextFactory contextFactory = new ContextFactory(serviceBaseModule);
        this.serviceBase = contextFactory;
        NameFactory nameFactory = new NameFactory(serviceBaseModule);
        this.serviceTop = nameFactory;
        o0OOOoo loaderFactory = new AppConfigFactory(keyFactory, contextFactory, nameFactory);
        // 只读取静态字段，触发 DoubleCheck 的类初始化
        Object uninitialized = oO0o0oOo.o0OOOoo.o0OOOoo.ooOooo;
        // 已是 DoubleCheck 时不再重复包装
        this.serviceHelper = !(loaderFactory instanceof oO0o0oOo.o0OOOoo.o0OOOoo) ? new oO0o0oOo.o0OOOoo.o0OOOoo(loaderFactory) : loaderFactory;
        InstanceFactory instanceFactory = InstanceFactory.Holder.INSTANCE;
        o0OOOoo viewFactory = new ObjectFactory(serviceResModule, instanceFactory);
        if (!(viewFactory instanceof oO0o0oOo.o0OOOoo.o0OOOoo)) {
            viewFactory = new oO0o0oOo.o0OOOoo.o0OOOoo(viewFactory);
        }
        this.serviceResources = viewFactory;
        ModuleFieldFactory bindingFactory = new ModuleFieldFactory(serviceBaseModule);
        this.serviceDependency = bindingFactory;
        o0OOOoo delegatingFactory = new DelegatingFactory((o0OOOoo) this.serviceHelper, viewFactory, bindingFactory);
        this.serviceSettings = !(delegatingFactory instanceof oO0o0oOo.o0OOOoo.o0OOOoo) ? new oO0o0oOo.o0OOOoo.o0OOOoo(delegatingFactory) : delegatingFactory;
    }

    @Override public void injectMembers(NewsFeedListFragment target) {
        target.viewModelFactory = this.serviceSettings.get();
        target.presenter = this.serviceResources.get();
    }

}
