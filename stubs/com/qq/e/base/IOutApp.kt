// Stand-in for com.qq.e.base.IOutApp of Tencent's ad SDK (GDT/YLH), which no registry here serves:
// the SDK's marker interface for activities shown over other apps. It declares nothing.
package com.qq.e.base

interface IOutApp
