// Stand-in for com.qq.e.base.IBase of Tencent's ad SDK (GDT/YLH), which no registry here serves:
// the SDK's marker interface that the app's activities implement. It declares nothing.
package com.qq.e.base

interface IBase
