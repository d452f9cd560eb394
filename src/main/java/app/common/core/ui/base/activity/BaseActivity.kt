package app.common.core.ui.base.activity

/** The one-page host base (the lock screens' host is one) under the name the card screen uses. */
typealias BaseActivity = core.common.base.framework.ui.activity.BaseActivity
