package app.anim.helper

/** The lock screens' title animation under the name the charging screen uses. */
typealias AnimationHelper = app.animator.holder.AnimatorHolder
