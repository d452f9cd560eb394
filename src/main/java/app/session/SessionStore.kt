/*
 * Declares a view model adding no members to its base class.
 */
package app.session

import app.ui.mvvm.base.BaseViewModel

class SessionStore : BaseViewModel()
