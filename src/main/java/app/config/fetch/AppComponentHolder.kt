/*
 * Supplies a logger per call from LoggerFactory.getLogger(); BaseAdAdapter uses it as its default
 * policyResolver.
 */
package app.config.fetch

import app.anim.filter.LoggerFactory
import app.anim.filter.LoggerFactory.AdLogger
import java.util.concurrent.Callable

object AppComponentHolder : Callable<AdLogger> {
  override fun call(): AdLogger {
    return LoggerFactory.getLogger()
  }
}
