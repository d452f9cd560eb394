package oo00ooOo.ooOoooO0.oo00OOOO

typealias oooo00o0 = androidx.appcompat.app.AppCompatActivity
typealias ooOoO0O0_2 = androidx.appcompat.app.AppCompatDialogFragment
