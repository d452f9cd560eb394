package app.entity

import app.config.model2.SceneItem

/** A scene's info under the name the phone speed-up scene uses. */
typealias SceneInfo = SceneItem

/**
 * A scene info as the phone speed-up scene writes it: [title] and [subTitle] are the card's texts,
 * [statusDesc] its description (the highlighted [subTitleHL] when given), [redText] its tag.
 */
fun SceneInfo(
    type: Int,
    title: CharSequence,
    subTitle: CharSequence,
    statusDesc: CharSequence,
    actionTitle: String,
    bottomTitle: String,
    btnTxt: String,
    iconUrl: String,
    redText: String,
    vararg namedOnly: Unit,
    subTitleHL: CharSequence? = null,
): SceneItem = SceneItem(
    type, actionTitle, bottomTitle, "", btnTxt, iconUrl, title, subTitle, redText,
    description = subTitleHL ?: statusDesc,
)
