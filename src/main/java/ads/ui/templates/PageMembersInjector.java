package ads.ui.templates;

import ads.core.task.app.model.binding.AppTaskBinding;

import ooOoO0O0.o0OOOoo.o0OOOoo;

/**
 * 向 NewsFeedListFragment 注入 viewModelFactory 和 presenter。
 */
public final class PageMembersInjector extends PageComponent {

    public o0OOOoo<String> pageRes;
    public o0OOOoo<ArticleContract.ArticleView> pageResources;
    public o0OOOoo<RemoteFeedSource> pageBase;
    public o0OOOoo<AppTaskBinding> pageTitle;
    public o0OOOoo<NewsFeedListFragment.ViewModelFactory> pageDependency;

    public PageMembersInjector(
            TemplateSpec pageBaseModule,
            EmptyHolder pageResModule,
            PageMembersModule pageContractModule
    ) {
        StringFieldFactory nameFactory = new StringFieldFactory(pageBaseModule);
        this.pageRes = nameFactory;
        o0OOOoo sourceFactory = new RemoteFeedSourceFactory(nameFactory);
        // 只读取静态字段，触发 DoubleCheck 的类初始化
        Object uninitialized = oO0o0oOo.o0OOOoo.o0OOOoo.ooOooo;
        // 已是 DoubleCheck 时不再重复包装
        this.pageBase = !(sourceFactory instanceof oO0o0oOo.o0OOOoo.o0OOOoo) ? new oO0o0oOo.o0OOOoo.o0OOOoo(sourceFactory) : sourceFactory;
        InstanceFactory instanceFactory = InstanceFactory.Holder.INSTANCE;
        o0OOOoo viewFactory = new ObjectFactory(pageResModule, instanceFactory);
        if (!(viewFactory instanceof oO0o0oOo.o0OOOoo.o0OOOoo)) {
            viewFactory = new oO0o0oOo.o0OOOoo.o0OOOoo(viewFactory);
        }
        this.pageResources = viewFactory;
        SimpleMediaAdBinding bindingFactory = new SimpleMediaAdBinding(pageBaseModule);
        this.pageTitle = bindingFactory;
        o0OOOoo delegatingFactory = new DelegatingFactory((o0OOOoo) this.pageBase, viewFactory, bindingFactory);
        this.pageDependency = !(delegatingFactory instanceof oO0o0oOo.o0OOOoo.o0OOOoo) ? new oO0o0oOo.o0OOOoo.o0OOOoo(delegatingFactory) : delegatingFactory;
    }

    @Override
    public void injectMembers(NewsFeedListFragment target) {
        target.viewModelFactory = this.pageDependency.get();
        target.presenter = this.pageResources.get();
    }

}
