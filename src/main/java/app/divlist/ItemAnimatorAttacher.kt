/*
 * Defers installing an item animator: the first layout-change callback unregisters this listener
 * from the calling view, then sets the animator if none exists.
 */
package app.divlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import e6.DivRecyclerView

/**
 * Attaches the item animator to the recycler after the first layout pass.
 */
class ItemAnimatorAttacher(
  private val recyclerView: DivRecyclerView,
  private val itemAnimator: RecyclerView.ItemAnimator,
) : View.OnLayoutChangeListener {

  override fun onLayoutChange(
    view: View,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int,
  ) {
    view.removeOnLayoutChangeListener(this)
    // An animator assigned before that layout stays in place.
    if (recyclerView.itemAnimator == null) {
      recyclerView.itemAnimator = itemAnimator
    }
  }
}
