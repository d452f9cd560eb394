package app.console

/** The risk checks (console/debugger, hooked start, blocked app) under this package's name: [app.console.report.ReportThrottle]. */
typealias RiskGuard = app.console.report.ReportThrottle
