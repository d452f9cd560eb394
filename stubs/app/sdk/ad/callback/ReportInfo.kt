// Stand-in for the Vimedia ad SDK's load report (here under the name app.sdk.ad.callback.ReportInfo),
// which is not served. Not the vendor's code: what the SDK says about a load step.
package app.sdk.ad.callback

class ReportInfo(val message: String?)
