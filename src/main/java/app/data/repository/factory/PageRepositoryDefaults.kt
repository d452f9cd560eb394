/*
 * Declares an empty class with no members; HomeViewModel creates one lazily through lazyDefaults.
 */
package app.data.repository.factory

class PageRepositoryDefaults
