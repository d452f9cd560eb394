/*
 * Wraps a value as a StateHolder subtype and takes a PageState as a constructor argument.
 */
package app.ui.state

import com.tz.gg.thrid.kuaishou.PageState

class PageStateHolder(value: Any, state: PageState): StateHolder(value)
