package app.ad.core.flow.page.factory.closefragment

/** The close page the flow shows. */
typealias AdCloseFragment = app.ad.closefragment.AdCloseFragment
