package app.scenes.landing.header.report

/** The landing page's result content under the name the red-packet scene shows it by. */
typealias LandingFragment = app.scene.task.action.ReportFragment
