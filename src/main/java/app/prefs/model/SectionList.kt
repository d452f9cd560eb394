/*
 * Bundles nullable lists of ParcelableState, GroupItem and TagItem entries, which are import
 * aliases for Options and ParcelableSnapshot, with a separately supplied count.
 */
package app.prefs.model

import app.config.model2.Options as GroupItem
import app.config.model2.ParcelableState
import app.config.model2.ParcelableSnapshot as TagItem

data class SectionList(
    var primaryItems: List<ParcelableState>?,
    var secondaryItems: List<ParcelableState>?,
    var groups: List<GroupItem>?,
    var extraItems: List<ParcelableState>?,
    var tags: List<TagItem>?,
    val count: Int,
) {

}
