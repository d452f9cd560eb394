package com.base.core.lib.framework.router

/** The app's router; a service marked [INavigation] takes part in its navigation. */
object Router {
    interface INavigation
}
