package app.config.model2

import com.vellafen.sceneslib.entity.SceneCategory

/*
 * The scene infos as the scenes build them under other parameter names: each form maps its
 * arguments onto the fields of [SceneItem]. The `namedOnly` varargs (never passed) make the
 * parameters after them name-only, so plain positional calls keep reaching the constructor.
 */

/**
 * A scene info from its nine leading fields, the last one the scene's description. A highlighted
 * text ([spannableString] or [sceneHighlight]) replaces the description; [sceneCategory] stands for
 * [category], as does [scene]. [loadEngine] names the engine the scene warms up, [blockInfo] the text the scene
 * shows when it cannot run, [buttonText] its button: SceneItem keeps no such fields. A highlighted [spanContent] also replaces
 * the description.
 */
fun SceneItem(
    type: Int,
    sceneId: String,
    sceneKey: String,
    imageUrl: String,
    jumpUrl: String,
    iconUrl: String,
    title: CharSequence,
    subtitle: CharSequence,
    description: CharSequence?,
    vararg namedOnly: Unit,
    category: SceneCategory = SceneCategory.ALL,
    tag: String = "",
    loadEngine: String? = null,
    sceneCategory: SceneCategory? = null,
    spannableString: CharSequence? = null,
    sceneHighlight: CharSequence? = null,
    scene: SceneCategory? = null,
    blockInfo: String? = null,
    buttonText: String? = null,
    spanContent: CharSequence? = null,
): SceneItem = SceneItem(
    type, sceneId, sceneKey, imageUrl, jumpUrl, iconUrl, title, subtitle, tag,
    category = sceneCategory ?: scene ?: category,
    description = spannableString ?: sceneHighlight ?: spanContent ?: description,
    enabled = false,
)

/**
 * A scene info as the standalone-page scenes write it: [sceneId] is the type, [sceneType] the
 * scene's id, [entrance] where it leads, [actionIconUrl] its icon and the action title (highlighted
 * when [actionTitleSpannable] is given) its title.
 */
fun SceneItem(
    vararg namedOnly: Unit,
    sceneId: Int,
    sceneType: String,
    sceneKey: String,
    entrance: String,
    description: CharSequence?,
    actionIconUrl: String,
    imageUrl: String,
    subTitle: CharSequence,
    actionTitle: CharSequence,
    category: SceneCategory = SceneCategory.ALL,
    actionTitleSpannable: CharSequence? = null,
): SceneItem = SceneItem(
    sceneId, sceneType, sceneKey, imageUrl, entrance, actionIconUrl,
    actionTitleSpannable ?: actionTitle, subTitle,
    category = category,
    description = description,
    enabled = false,
)

/**
 * A scene info as the lag speed-up scene writes it: [sceneId] is the type, [buttonText] and
 * [appName] its id and key, [subTitle] its subtitle and the highlighted [extra] its description;
 * [category] is a shown name, not a [SceneCategory]: SceneItem keeps no such field.
 */
fun SceneItem(
    vararg namedOnly: Unit,
    sceneId: Int,
    title: CharSequence,
    description: CharSequence,
    category: String,
    iconUrl: String,
    buttonText: String,
    appName: String,
    tag: String,
    subTitle: CharSequence,
    extra: CharSequence?,
): SceneItem = SceneItem(
    sceneId, buttonText, appName, "", "", iconUrl, title, subTitle, tag,
    description = extra ?: description,
    enabled = false,
)

/**
 * A scene info as the network speed-up scene writes it: [sceneId] is the type and the nine texts
 * follow the fields of [SceneItem] in order ([boostedItemCountMessage] the description);
 * [startButtonMessage] names its button: SceneItem keeps no such field.
 */
fun SceneItem(
    vararg namedOnly: Unit,
    sceneId: Int,
    scanningMessage: String,
    completedMessage: String,
    homePageTitle: String,
    permissionMessage: String,
    timeMessage: String,
    statusMessage: CharSequence,
    additionalInfo: CharSequence,
    boostedItemCountMessage: CharSequence?,
    startButtonMessage: String,
): SceneItem = SceneItem(
    sceneId, scanningMessage, completedMessage, homePageTitle, permissionMessage, timeMessage,
    statusMessage, additionalInfo, boostedItemCountMessage, buttonText = startButtonMessage,
)

/**
 * A scene info as the Wi-Fi safety scene writes it: [sceneId] is the type, [sceneName] and
 * [sceneKey] its id and key, [bgUrl] its image, [url] where it leads, [style] its icon,
 * [bottomTip] its tag and the highlighted [desc] its description.
 */
fun SceneItem(
    vararg namedOnly: Unit,
    sceneId: Int,
    sceneKey: String,
    title: CharSequence,
    subTitle: CharSequence,
    bottomTip: String,
    url: String,
    bgUrl: String,
    style: String,
    sceneName: String,
    category: SceneCategory = SceneCategory.ALL,
    desc: CharSequence?,
): SceneItem = SceneItem(
    sceneId, sceneName, sceneKey, bgUrl, url, style, title, subTitle, bottomTip,
    category = category,
    description = desc,
    enabled = false,
)
