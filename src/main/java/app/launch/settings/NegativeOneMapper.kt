package app.launch.settings

import ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o00O0oOo

object NegativeOneMapper : o00O0oOo<Int?, Boolean> {
    override fun apply(input: Int?): Boolean {
        return input == -1
    }
}
