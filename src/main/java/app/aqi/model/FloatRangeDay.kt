package app.aqi.model

/**
 * 天浮点数范围值
 *
 */
class FloatRangeDay : StatSummary<Float>()
