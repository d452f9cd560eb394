package app.wechat.sdk.login.data.model

/** What a WeChat login hands back: the user's info, or null when the login failed. */
typealias AuthResponse = app.wechat.auth.model.WxUserInfo?
