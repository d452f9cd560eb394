package app.calendar

class CodedValue(val code: Int, var value: Any? =null): o0oO0O00.oO0oOooO.o0OOOoo.o0OOOoo.o0OOOoo.ooOooo.o0OOOoo {
    override fun o0OOOoo(): Int {
        return code
    }
}
