/*
 * Concrete ApiViewModel with no members beyond the inherited launch helper.
 */
package app.base

class CommonViewModel : ApiViewModel()
