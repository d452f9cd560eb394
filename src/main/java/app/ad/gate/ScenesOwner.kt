package app.ad.gate

import app.base.core.common.fragment.binding.BaseBindingFragment

/** The scene step of a popup page: [outer] is the page whose binding the step's listeners reach. */
class ScenesOwner(val outer: BaseBindingFragment<*>)
