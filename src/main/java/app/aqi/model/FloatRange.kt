package app.aqi.model

/**
 * 浮点数范围值
 *
 */
class FloatRange : StatSummary<Float>()
