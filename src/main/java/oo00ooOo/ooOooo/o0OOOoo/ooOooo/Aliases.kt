package oo00ooOo.ooOooo.o0OOOoo.ooOooo

typealias o0OOOoo<I, O> = androidx.arch.core.util.Function<I, O>
