package cleanup.appmanager.go

/** The app manager page (an Activity) under the names its listeners use for it. */
typealias AppManagerFragment = zi.r.go.AppManagerFragment
typealias AppManagerActivity = zi.r.go.AppManagerFragment
