package app.ad.closefragment

/** The flow that shows the close page ([AdCloseFragment]) with its banner slots. */
typealias PrimaryFlowCreator = app.ad.core.flow.page.factory.closefragment.FlowFragmentFactory
