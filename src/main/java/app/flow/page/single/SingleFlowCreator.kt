package app.flow.page.single

/** The flow that shows the close page ([app.ad.closefragment.AdCloseFragment]) alone. */
typealias SingleFlowCreator = app.flow.fragment.FlowFragmentFactory
