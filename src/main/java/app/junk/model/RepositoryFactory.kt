/*
 * Creates the JunkRepository behind the shared lazy instance.
 */
package app.junk.model

internal object RepositoryFactory : () -> JunkRepository {
    override fun invoke(): JunkRepository {
        return JunkRepository()
    }
}
