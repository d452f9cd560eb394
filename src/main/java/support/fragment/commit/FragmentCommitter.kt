package support.fragment.commit

/**
 * Makes lib.ui.fragment's FragmentCommitter reachable under the support.fragment.commit package.
 */
typealias FragmentCommitter = lib.ui.fragment.FragmentCommitter
