/*
 * Pairs a template name with an AdHost, both exposed as Java fields.
 */
package ads.ui.templates

import app.host.ui.ads.common.view.AdHost

class TemplateSpec(@JvmField val name: String, @JvmField val payload: AdHost)
