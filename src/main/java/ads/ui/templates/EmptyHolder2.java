package ads.ui.templates;

/** Module of the list page's injectors ({@link FragmentCacheFactory}, {@link FragmentMembersInjector}); it provides nothing of its own. */
public final class EmptyHolder2 {
}
