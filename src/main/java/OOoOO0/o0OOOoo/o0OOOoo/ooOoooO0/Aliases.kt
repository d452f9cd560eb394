package OOoOO0.o0OOOoo.o0OOOoo.ooOoooO0

typealias ooOooo = androidx.lifecycle.Transformations
