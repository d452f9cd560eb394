/*
 * Builds a fresh NewsFeedListFragment.ViewModelFactory on each get call. It pulls the page source,
 * the presenter and the host from their own providers at that moment; the three providers
 * themselves are fixed at construction.
 */
package ads.ui.templates;

import ads.core.task.app.model.binding.AppTaskBinding;

import javax.inject.Provider;

/** Makes a list page's view-model factory from its page source, presenter and host. */
public final class DelegatingFactory implements Provider<NewsFeedListFragment.ViewModelFactory> {

    public final Provider<ApiProvider.ApiService> source;
    public final Provider<ArticleContract.ArticleView> view;
    public final Provider<AppTaskBinding> host;

    public DelegatingFactory(Provider<ApiProvider.ApiService> source, Provider<ArticleContract.ArticleView> view,
                             Provider<AppTaskBinding> host) {
        this.source = source;
        this.view = view;
        this.host = host;
    }

    @Override
    public NewsFeedListFragment.ViewModelFactory get() {
        // The host fills the factory's Store parameter, just as the list page passes itself there.
        return new NewsFeedListFragment.ViewModelFactory(source.get(), view.get(), host.get());
    }
}
