/*
 * Builds GradientDrawable backgrounds from dp-based shape, stroke and gradient settings and
 * installs them on a View, one drawable per view state. clickEffectAction resolves seven states
 * (normal, checked, checkable, focused, pressed, selected, enabled). Each state uses its supplied
 * drawable if there is one, else one built by createBackgroundDrawable from its eighteen values. A
 * shared IntHolder counts how many states ended up with a drawable: createBackgroundDrawable
 * increments it itself, and the caller increments it for supplied drawables. The count then
 * decides whether to leave the background alone, set the normal drawable directly, or assemble a
 * StateListDrawable.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import lib.common.util.ext.dpToPx

// Returns null when no value is set; otherwise counts the created drawable in the holder.
fun createBackgroundDrawable(
    view: View,
    counter: IntHolder,
    radius: Float,
    topLeftRadius: Float,
    bottomLeftRadius: Float,
    bottomRightRadius: Float,
    topRightRadius: Float,
    solidColor: Int,
    strokeColor: Int,
    strokeWidth: Float,
    dashWidth: Float,
    dashGap: Float,
    orientation: Int,
    gradientType: Int,
    startColor: Int,
    centerColor: Int,
    endColor: Int,
    gradientCenterX: Float,
    gradientCenterY: Float,
    gradientRadius: Float
): Drawable? {
    // Zero means unset for every parameter, so a state whose eighteen values are all 0 yields no
    // drawable and is not counted; a solid color of 0 (transparent) is treated the same as no
    // color.
    if (isZeroFloat(radius) && isZeroFloat(topLeftRadius) && isZeroFloat(bottomLeftRadius) &&
        isZeroFloat(bottomRightRadius) && isZeroFloat(topRightRadius) && isZeroInt(solidColor) &&
        isZeroInt(strokeColor) && isZeroFloat(strokeWidth) && isZeroFloat(dashWidth) && isZeroFloat(dashGap) &&
        isZeroInt(orientation) && isZeroInt(gradientType) && isZeroInt(startColor) && isZeroInt(centerColor) &&
        isZeroInt(endColor) && isZeroFloat(gradientCenterX) && isZeroFloat(gradientCenterY) &&
        isZeroFloat(gradientRadius)
    ) {
        return null
    }
    val drawable = GradientDrawable()
    // GradientDrawable takes eight values as x/y pairs in the order top-left, top-right,
    // bottom-right, bottom-left, so each corner appears twice and the parameters are reordered to
    // match.
    drawable.setCornerRadii(
        if (radius == 0f) {
            floatArrayOf(
                toPixels(view, topLeftRadius), toPixels(view, topLeftRadius),
                toPixels(view, topRightRadius), toPixels(view, topRightRadius),
                toPixels(view, bottomRightRadius), toPixels(view, bottomRightRadius),
                toPixels(view, bottomLeftRadius), toPixels(view, bottomLeftRadius)
            )
        } else {
            floatArrayOf(
                toPixels(view, radius), toPixels(view, radius), toPixels(view, radius), toPixels(view, radius),
                toPixels(view, radius), toPixels(view, radius), toPixels(view, radius), toPixels(view, radius)
            )
        }
    )
    // A nonzero solid color wins. Gradient colors apply only when solidColor is 0 and at least one
    // of the three gradient colors is nonzero; otherwise no fill color is set.
    if (solidColor != 0) {
        drawable.setColor(solidColor)
    } else if (startColor != 0 || centerColor != 0 || endColor != 0) {
        // A centerColor of 0 gives a two-stop gradient (start, end); any other value gives three
        // stops. A zero start or end color is still passed on as a transparent stop.
        drawable.setColors(if (centerColor == 0) intArrayOf(startColor, endColor) else intArrayOf(startColor, centerColor, endColor))
        drawable.setGradientType(gradientType)
        // Codes 0 to 7 step through the eight directions, starting at top-to-bottom; any other
        // code falls back to TOP_BOTTOM.
        drawable.setOrientation(
            when (orientation) {
                0 -> GradientDrawable.Orientation.TOP_BOTTOM
                1 -> GradientDrawable.Orientation.TR_BL
                2 -> GradientDrawable.Orientation.RIGHT_LEFT
                3 -> GradientDrawable.Orientation.BR_TL
                4 -> GradientDrawable.Orientation.BOTTOM_TOP
                5 -> GradientDrawable.Orientation.BL_TR
                6 -> GradientDrawable.Orientation.LEFT_RIGHT
                7 -> GradientDrawable.Orientation.TL_BR
                else -> GradientDrawable.Orientation.TOP_BOTTOM
            }
        )
        // Center and radius are only set for radial gradients. A zero center coordinate defaults
        // to 0.5, the middle, so an exact 0 cannot be requested; gradientRadius is converted from
        // dp to pixels.
        if (gradientType == GradientDrawable.RADIAL_GRADIENT) {
            drawable.setGradientCenter(
                if (gradientCenterX == 0f) 0.5f else gradientCenterX,
                if (gradientCenterY != 0f) gradientCenterY else 0.5f
            )
            drawable.setGradientRadius(toPixels(view, gradientRadius))
        }
    }
    // Counted only once a drawable is certain to be returned. The stroke that follows is applied
    // even when width and color are 0; its width goes straight through dpToPx, while the dash
    // lengths go through toPixels.
    counter.value++
    drawable.setStroke(dpToPx(view.context, strokeWidth), strokeColor, toPixels(view, dashWidth), toPixels(view, dashGap))
    return drawable
}

/**
 * Takes eighteen values per state in the same order as createBackgroundDrawable, followed by seven
 * optional ready-made drawables that take priority over those values.
 */
fun View.clickEffectAction(
    normalRadius: Float,
    normalTopLeftRadius: Float,
    normalBottomLeftRadius: Float,
    normalBottomRightRadius: Float,
    normalTopRightRadius: Float,
    normalSolidColor: Int,
    normalStrokeColor: Int,
    normalStrokeWidth: Float,
    normalDashWidth: Float,
    normalDashGap: Float,
    normalOrientation: Int,
    normalGradientType: Int,
    normalStartColor: Int,
    normalCenterColor: Int,
    normalEndColor: Int,
    normalGradientCenterX: Float,
    normalGradientCenterY: Float,
    normalGradientRadius: Float,
    checkedRadius: Float,
    checkedTopLeftRadius: Float,
    checkedBottomLeftRadius: Float,
    checkedBottomRightRadius: Float,
    checkedTopRightRadius: Float,
    checkedSolidColor: Int,
    checkedStrokeColor: Int,
    checkedStrokeWidth: Float,
    checkedDashWidth: Float,
    checkedDashGap: Float,
    checkedOrientation: Int,
    checkedGradientType: Int,
    checkedStartColor: Int,
    checkedCenterColor: Int,
    checkedEndColor: Int,
    checkedGradientCenterX: Float,
    checkedGradientCenterY: Float,
    checkedGradientRadius: Float,
    checkableRadius: Float,
    checkableTopLeftRadius: Float,
    checkableBottomLeftRadius: Float,
    checkableBottomRightRadius: Float,
    checkableTopRightRadius: Float,
    checkableSolidColor: Int,
    checkableStrokeColor: Int,
    checkableStrokeWidth: Float,
    checkableDashWidth: Float,
    checkableDashGap: Float,
    checkableOrientation: Int,
    checkableGradientType: Int,
    checkableStartColor: Int,
    checkableCenterColor: Int,
    checkableEndColor: Int,
    checkableGradientCenterX: Float,
    checkableGradientCenterY: Float,
    checkableGradientRadius: Float,
    focusedRadius: Float,
    focusedTopLeftRadius: Float,
    focusedBottomLeftRadius: Float,
    focusedBottomRightRadius: Float,
    focusedTopRightRadius: Float,
    focusedSolidColor: Int,
    focusedStrokeColor: Int,
    focusedStrokeWidth: Float,
    focusedDashWidth: Float,
    focusedDashGap: Float,
    focusedOrientation: Int,
    focusedGradientType: Int,
    focusedStartColor: Int,
    focusedCenterColor: Int,
    focusedEndColor: Int,
    focusedGradientCenterX: Float,
    focusedGradientCenterY: Float,
    focusedGradientRadius: Float,
    pressedRadius: Float,
    pressedTopLeftRadius: Float,
    pressedBottomLeftRadius: Float,
    pressedBottomRightRadius: Float,
    pressedTopRightRadius: Float,
    pressedSolidColor: Int,
    pressedStrokeColor: Int,
    pressedStrokeWidth: Float,
    pressedDashWidth: Float,
    pressedDashGap: Float,
    pressedOrientation: Int,
    pressedGradientType: Int,
    pressedStartColor: Int,
    pressedCenterColor: Int,
    pressedEndColor: Int,
    pressedGradientCenterX: Float,
    pressedGradientCenterY: Float,
    pressedGradientRadius: Float,
    selectedRadius: Float,
    selectedTopLeftRadius: Float,
    selectedBottomLeftRadius: Float,
    selectedBottomRightRadius: Float,
    selectedTopRightRadius: Float,
    selectedSolidColor: Int,
    selectedStrokeColor: Int,
    selectedStrokeWidth: Float,
    selectedDashWidth: Float,
    selectedDashGap: Float,
    selectedOrientation: Int,
    selectedGradientType: Int,
    selectedStartColor: Int,
    selectedCenterColor: Int,
    selectedEndColor: Int,
    selectedGradientCenterX: Float,
    selectedGradientCenterY: Float,
    selectedGradientRadius: Float,
    enabledRadius: Float,
    enabledTopLeftRadius: Float,
    enabledBottomLeftRadius: Float,
    enabledBottomRightRadius: Float,
    enabledTopRightRadius: Float,
    enabledSolidColor: Int,
    enabledStrokeColor: Int,
    enabledStrokeWidth: Float,
    enabledDashWidth: Float,
    enabledDashGap: Float,
    enabledOrientation: Int,
    enabledGradientType: Int,
    enabledStartColor: Int,
    enabledCenterColor: Int,
    enabledEndColor: Int,
    enabledGradientCenterX: Float,
    enabledGradientCenterY: Float,
    enabledGradientRadius: Float,
    normalDrawable: Drawable?,
    checkedDrawable: Drawable?,
    checkableDrawable: Drawable?,
    focusedDrawable: Drawable?,
    pressedDrawable: Drawable?,
    selectedDrawable: Drawable?,
    enabledDrawable: Drawable?
) {
    // Shared by all seven resolutions, so the final count covers every state that has a drawable,
    // whether it was supplied or built.
    val counter = IntHolder(0)
    // A supplied drawable is counted here because the elvis operator skips
    // createBackgroundDrawable, which would otherwise do the counting.
    val normal = normalDrawable?.also { counter.value++ } ?: createBackgroundDrawable(
        this, counter, normalRadius, normalTopLeftRadius, normalBottomLeftRadius, normalBottomRightRadius,
        normalTopRightRadius, normalSolidColor, normalStrokeColor, normalStrokeWidth, normalDashWidth,
        normalDashGap, normalOrientation, normalGradientType, normalStartColor, normalCenterColor, normalEndColor,
        normalGradientCenterX, normalGradientCenterY, normalGradientRadius
    )
    val checked = checkedDrawable?.also { counter.value++ } ?: createBackgroundDrawable(
        this, counter, checkedRadius, checkedTopLeftRadius, checkedBottomLeftRadius, checkedBottomRightRadius,
        checkedTopRightRadius, checkedSolidColor, checkedStrokeColor, checkedStrokeWidth, checkedDashWidth,
        checkedDashGap, checkedOrientation, checkedGradientType, checkedStartColor, checkedCenterColor,
        checkedEndColor, checkedGradientCenterX, checkedGradientCenterY, checkedGradientRadius
    )
    val checkable = checkableDrawable?.also { counter.value++ } ?: createBackgroundDrawable(
        this, counter, checkableRadius, checkableTopLeftRadius, checkableBottomLeftRadius,
        checkableBottomRightRadius, checkableTopRightRadius, checkableSolidColor, checkableStrokeColor,
        checkableStrokeWidth, checkableDashWidth, checkableDashGap, checkableOrientation, checkableGradientType,
        checkableStartColor, checkableCenterColor, checkableEndColor, checkableGradientCenterX,
        checkableGradientCenterY, checkableGradientRadius
    )
    val focused = focusedDrawable?.also { counter.value++ } ?: createBackgroundDrawable(
        this, counter, focusedRadius, focusedTopLeftRadius, focusedBottomLeftRadius, focusedBottomRightRadius,
        focusedTopRightRadius, focusedSolidColor, focusedStrokeColor, focusedStrokeWidth, focusedDashWidth,
        focusedDashGap, focusedOrientation, focusedGradientType, focusedStartColor, focusedCenterColor,
        focusedEndColor, focusedGradientCenterX, focusedGradientCenterY, focusedGradientRadius
    )
    val pressed = pressedDrawable?.also { counter.value++ } ?: createBackgroundDrawable(
        this, counter, pressedRadius, pressedTopLeftRadius, pressedBottomLeftRadius, pressedBottomRightRadius,
        pressedTopRightRadius, pressedSolidColor, pressedStrokeColor, pressedStrokeWidth, pressedDashWidth,
        pressedDashGap, pressedOrientation, pressedGradientType, pressedStartColor, pressedCenterColor,
        pressedEndColor, pressedGradientCenterX, pressedGradientCenterY, pressedGradientRadius
    )
    val selected = selectedDrawable?.also { counter.value++ } ?: createBackgroundDrawable(
        this, counter, selectedRadius, selectedTopLeftRadius, selectedBottomLeftRadius, selectedBottomRightRadius,
        selectedTopRightRadius, selectedSolidColor, selectedStrokeColor, selectedStrokeWidth, selectedDashWidth,
        selectedDashGap, selectedOrientation, selectedGradientType, selectedStartColor, selectedCenterColor,
        selectedEndColor, selectedGradientCenterX, selectedGradientCenterY, selectedGradientRadius
    )
    val enabled = enabledDrawable?.also { counter.value++ } ?: createBackgroundDrawable(
        this, counter, enabledRadius, enabledTopLeftRadius, enabledBottomLeftRadius, enabledBottomRightRadius,
        enabledTopRightRadius, enabledSolidColor, enabledStrokeColor, enabledStrokeWidth, enabledDashWidth,
        enabledDashGap, enabledOrientation, enabledGradientType, enabledStartColor, enabledCenterColor,
        enabledEndColor, enabledGradientCenterX, enabledGradientCenterY, enabledGradientRadius
    )
    val count = counter.value
    // No state produced a drawable, so the existing background is left untouched.
    if (count == 0) {
        return
    }
    // When normal is the only drawable, it is set directly. A single non-normal drawable falls
    // through to the state list, so it still shows only in its own state.
    if (count == 1 && normal != null) {
        background = normal
    } else {
        // StateListDrawable uses the first added entry whose states match, so the order of adding
        // sets priority; e.g. a view that is both checked and pressed shows the checked drawable.
        val stateList = StateListDrawable()
        if (checked != null) {
            stateList.addState(intArrayOf(android.R.attr.state_checked), checked)
        }
        if (checkable != null) {
            stateList.addState(intArrayOf(android.R.attr.state_checkable), checkable)
        }
        if (focused != null) {
            stateList.addState(intArrayOf(android.R.attr.state_focused), focused)
        }
        if (pressed != null) {
            stateList.addState(intArrayOf(android.R.attr.state_pressed), pressed)
        }
        if (selected != null) {
            stateList.addState(intArrayOf(android.R.attr.state_selected), selected)
        }
        if (enabled != null) {
            stateList.addState(intArrayOf(android.R.attr.state_enabled), enabled)
        }
        // Fallback state: the normal drawable, or else the current background
        if (normal != null) {
            // A state spec of {0} matches any state, so this entry acts as the default and has to
            // be added last; entries added after it would never be reached.
            stateList.addState(intArrayOf(0), normal)
        } else if (background != null) {
            // Without a normal drawable, the view's previous background becomes the default and
            // still shows when none of the listed states apply.
            stateList.addState(intArrayOf(0), background)
        }
        background = stateList
    }
}

/**
 * Widens the dpToPx result to Float for the corner, dash and gradient-radius calls.
 */
fun toPixels(view: View, value: Float): Float {
    return dpToPx(view.context, value).toFloat()
}

/**
 * Used by the all-unset check in createBackgroundDrawable.
 */
fun isZeroInt(value: Int): Boolean {
    return value == 0
}

fun isZeroFloat(value: Float): Boolean {
    return value == 0f
}
