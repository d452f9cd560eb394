package core.base

/** The one-page host base (the lock screens' host is one) under the name the lock screen uses. */
typealias BaseActivity = core.common.base.framework.ui.activity.BaseActivity
