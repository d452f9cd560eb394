/*
 * Declares a concrete store type that inherits all behavior from BaseStore.
 */
package app.network.callback

import app.base.common.core.ui.store.shared.BaseStore

class SharedStore : BaseStore()
