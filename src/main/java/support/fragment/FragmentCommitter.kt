package support.fragment

/**
 * Makes lib.ui.fragment's FragmentCommitter reachable under the support.fragment package.
 */
typealias FragmentCommitter = lib.ui.fragment.FragmentCommitter
