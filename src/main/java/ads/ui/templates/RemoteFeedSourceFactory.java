package ads.ui.templates;

import javax.inject.Provider;

/** Makes the news API's page source of the category {@code category} gives. */
public final class RemoteFeedSourceFactory implements Provider<RemoteFeedSource> {

    public final Provider<String> category;

    public RemoteFeedSourceFactory(Provider<String> category) {
        this.category = category;
    }

    @Override
    public RemoteFeedSource get() {
        return new RemoteFeedSource(category.get());
    }
}
