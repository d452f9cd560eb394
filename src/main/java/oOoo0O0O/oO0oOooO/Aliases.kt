package oOoo0O0O.oO0oOooO

typealias o0oo0O = kotlin.ranges.IntRange
