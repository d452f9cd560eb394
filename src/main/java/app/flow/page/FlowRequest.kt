package app.flow.page

/** A flow's request ([FlowFragmentFactory.FlowRequest]) under the name the fragment factories import. */
typealias FlowRequest = FlowFragmentFactory.FlowRequest
