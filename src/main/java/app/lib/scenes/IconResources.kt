package app.lib.scenes

import com.xhyandroidkl.ywqctstech.R

/** Guide icons of the junk scenes of this package. */
object IconResources {
    const val ic_residue_function = R.drawable.ic_residue_function
}
