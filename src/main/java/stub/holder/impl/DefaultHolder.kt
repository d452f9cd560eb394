/*
 * Provides a concrete holder type that adds nothing to BaseHolder.
 */
package stub.holder.impl

import core.holder.base.BaseHolder

class DefaultHolder : BaseHolder()
