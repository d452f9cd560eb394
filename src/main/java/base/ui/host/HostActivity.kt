/*
 * Makes the frame module's host activity available under this package's name.
 */
package base.ui.host

typealias HostActivity = app.frame.base.ui.page.activity.HostActivity
