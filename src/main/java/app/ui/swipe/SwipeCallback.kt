/*
 * Lets cards be swiped up, left or right but never reordered, tilting and shrinking the card as it
 * follows the finger. On a completed swipe it clears the transforms set in `onChildDraw`, then
 * calls `onCleared` before `onSwiped` with the adapter position.
 */
package app.ui.swipe

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import kotlin.math.abs

internal class SwipeCallback(
  val onSwiped:  (Int) -> Unit,
  val onCleared: () -> Unit,
) :
  ItemTouchHelper.Callback() {
  override fun onMove(
    recyclerView: RecyclerView,
    viewHolder:   ViewHolder,
    target:       ViewHolder,
  ): Boolean =
    false

  /**
   * A swipe is accepted once the card has moved 20% of its size in the swipe direction.
   */
  override fun getSwipeThreshold(
    viewHolder: ViewHolder,
  ): Float =
    0.2f

  override fun getMovementFlags(
    recyclerView: RecyclerView,
    viewHolder:   ViewHolder,
  ): Int {
    // Swipe up, left or right; the idle-state byte only carries UP.
    val velocityFlags = ItemTouchHelper.UP or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
    val stateFlags    = ItemTouchHelper.UP
    val state         = makeFlag(ItemTouchHelper.ACTION_STATE_SWIPE, velocityFlags) or stateFlags
    return state
  }

  /**
   * Returning 0 stops any auto-scroll while a card is dragged past the list edge.
   */
  override fun interpolateOutOfBoundsScroll(
    recyclerView:        RecyclerView,
    viewSize:            Int,
    viewSizeOutOfBounds: Int,
    totalSize:           Int,
    msSinceStartScroll:  Long,
                    ): Int =
    0

  override fun onChildDraw(
    canvas:            Canvas,
    recyclerView:      RecyclerView,
    viewHolder:        ViewHolder,
    dX:                Float,
    dY:                Float,
    actionState:       Int,
    isCurrentlyActive: Boolean,
  ) {
    val rotation = abs(dY)
    val scale    = abs(dY)
    viewHolder.itemView.translationX = dX
    viewHolder.itemView.translationY = dY
    // Tilt grows with vertical distance in either direction: dY = -240 gives 10 degrees.
    viewHolder.itemView.rotation     = rotation / 24

    // For example, 200 px gives 0.8. From 500 px on, scale stays at its last value, just above
    // 0.5.
    if (scale < 500) {
      val scaleFactor = (1000 - scale) / 1000f

      viewHolder.itemView.scaleX = scaleFactor
      viewHolder.itemView.scaleY = scaleFactor
    }
  }

  override fun onSwiped(
    viewHolder: ViewHolder,
    direction:  Int,
  ) {

    // Resets every transform so a reused holder does not show the tilted, shrunken card.
    viewHolder.itemView.rotation     = 0f
    viewHolder.itemView.scaleX       = 1f
    viewHolder.itemView.scaleY       = 1f
    viewHolder.itemView.translationX = 0f
    viewHolder.itemView.translationY = 0f
    onCleared()
    onSwiped.invoke(viewHolder.adapterPosition)
  }
}
