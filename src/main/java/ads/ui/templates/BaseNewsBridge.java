package ads.ui.templates;

/** Sets a news feed list page's view-model factory and presenter. */
public abstract class BaseNewsBridge implements dagger.MembersInjector<NewsFeedListFragment> {
}
