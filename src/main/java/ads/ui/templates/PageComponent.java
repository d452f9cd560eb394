package ads.ui.templates;

/** Sets a news feed list page's view-model factory and presenter. */
public abstract class PageComponent implements dagger.MembersInjector<NewsFeedListFragment> {
}
