package app.web.download

/** The routed web page's view model under the name the page asks for it by: the web view's set-up and state ([BaseAdAdapter]). */
typealias WebViewController = BaseAdAdapter
