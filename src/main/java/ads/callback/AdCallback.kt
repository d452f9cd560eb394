package ads.callback

/**
 * Listener a news window ([app.ui.fragment.FragmentHost]) reports its ad events to. The news SDK side that calls it is
 * not part of this code, and no code here calls its methods, so it declares none.
 */
interface AdCallback
