/*
 * Abstract base type that adds nothing beyond implementing OwnerCallback.
 */
package ads.ui.templates

abstract class AdTemplateBase : OwnerCallback
