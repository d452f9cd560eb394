package o0oO0O00.oooO0OOo.o0OOOoo

typealias ooOooo<T, VH> = com.drakeet.multitype.ItemViewBinder<T, VH>
typealias o00O0oOo = com.drakeet.multitype.MultiTypeAdapter
