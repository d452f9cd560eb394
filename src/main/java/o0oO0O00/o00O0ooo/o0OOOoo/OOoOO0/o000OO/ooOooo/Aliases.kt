package o0oO0O00.o00O0ooo.o0OOOoo.OOoOO0.o000OO.ooOooo

typealias oOOOo0OO_2 = com.bumptech.glide.load.resource.bitmap.RoundedCorners
