package app.wechat.sdk.login

/** The listener WXManager hands the social login: the auth result handler under the SDK's name. */
typealias WXLoginListener = app.wechat.auth.WxAuthResultHandler
