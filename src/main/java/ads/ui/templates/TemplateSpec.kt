package ads.ui.templates

import app.host.ui.ads.common.view.AdHost

class TemplateSpec(val name: String, val payload: AdHost)
