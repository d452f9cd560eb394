/*
 * Persists one CacheSnapshot; save reports success, and load may return null.
 */
package app.provider.codec

import app.cache.model2.CacheSnapshot

interface Codec {
  fun save(data: CacheSnapshot): Boolean
  fun load(): CacheSnapshot?
}
