package app.common.lib.core.ui.activity

import androidx.appcompat.app.AppCompatActivity

/** Base of the pages shown over other apps (the dialog host); it adds nothing to AppCompatActivity. */
open class BaseActivity : AppCompatActivity()
