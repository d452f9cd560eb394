package oo00ooOo.o00O0ooo

typealias o0oo0O = androidx.databinding.DataBindingUtil
