package app.core.page

/** The pages' base under the search model's name. */
typealias BasePage = core.common.base.framework.ui.activity.BaseActivity
