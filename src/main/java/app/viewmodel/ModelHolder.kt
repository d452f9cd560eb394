/*
 * Declares a view model with nothing beyond what BaseViewModel provides.
 */
package app.viewmodel

import app.main.ui.mvvm.base.BaseViewModel

class ModelHolder : BaseViewModel(){

}
