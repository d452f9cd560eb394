/*
 * Names the core service holder under this package, for callers here.
 */
package app.base.common.lib.ui.service

typealias ServiceHolder = app.base.common.core.service.holder.ServiceHolder
