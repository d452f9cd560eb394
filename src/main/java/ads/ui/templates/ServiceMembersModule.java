package ads.ui.templates;

/** Module of the list page's injectors ({@link ServiceMembersInjector}); it provides nothing of its own. */
public final class ServiceMembersModule {
}
