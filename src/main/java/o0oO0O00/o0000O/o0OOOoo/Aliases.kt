package o0oO0O00.o0000O.o0OOOoo

typealias o0oo0O = com.tbruyelle.rxpermissions3.RxPermissions
typealias o0OOOoo = com.tbruyelle.rxpermissions3.Permission
