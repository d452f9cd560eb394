// Stand-in for Baidu's content union SDK font size of landing pages (com.baidu.mobads.sdk.api.CpuLpFontSize).
package com.baidu.mobads.sdk.api

enum class CpuLpFontSize { REGULAR, LARGE, EXTRA_LARGE }
