package app.aqi.model

/**
 * 对象范围值
 *
 */
class ObjectRange : StatSummary<SummaryValue>()
