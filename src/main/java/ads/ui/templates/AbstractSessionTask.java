package ads.ui.templates;

/** Sets a news feed list page's view-model factory and presenter. */
public abstract class AbstractSessionTask implements dagger.MembersInjector<NewsFeedListFragment> {
}
