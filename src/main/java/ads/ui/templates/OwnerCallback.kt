/*
 * Callback interface for code that acts on a given NewsFeedListFragment.
 */
package ads.ui.templates

interface OwnerCallback {
  fun accept(owner: NewsFeedListFragment)
}
