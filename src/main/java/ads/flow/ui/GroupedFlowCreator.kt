package ads.flow.ui

/** The flows that show an unlock video ad when one is ready ([FlowFragmentFactory]). */
typealias GroupedFlowCreator = FlowFragmentFactory
