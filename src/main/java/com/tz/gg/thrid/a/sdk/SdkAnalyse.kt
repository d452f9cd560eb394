package com.tz.gg.thrid.a.sdk

import com.alibaba.android.arouter.facade.template.IProvider

/** A third-party analytics SDK the app starts through ARouter; init(context) sets it up. */
interface SdkAnalyse : IProvider
