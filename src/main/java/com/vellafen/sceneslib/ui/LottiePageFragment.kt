package com.vellafen.sceneslib.ui

import androidx.databinding.ViewDataBinding
import app.ui.mvvm.base.BaseViewModel

/**
 * [LottieFragment] for pages written without type arguments (they cast [mBinding] and [mModel] to their own types).
 */
abstract class LottiePageFragment : LottieFragment<ViewDataBinding, BaseViewModel>()
