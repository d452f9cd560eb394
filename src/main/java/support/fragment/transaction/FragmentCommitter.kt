package support.fragment.transaction

/**
 * Makes lib.ui.fragment's FragmentCommitter reachable under the support.fragment.transaction
 * package.
 */
typealias FragmentCommitter = lib.ui.fragment.FragmentCommitter
