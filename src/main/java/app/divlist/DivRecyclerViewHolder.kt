/*
 * Carries the binder and view creator for a list item; the context also goes to the base
 * constructor.
 */
package app.divlist

import androidx.recyclerview.widget.K0_2
import b7.DivState
import P6.PagerHelper
import Y5.DivBinder
import Y5.DivViewCreator
import n6.DivContext

class DivRecyclerViewHolder(
  val context: DivContext,
  val divBinder: DivBinder,
  val divViewCreator: DivViewCreator
) : K0_2(context) {
  /**
   * Reading either lateinit field before assignment throws.
   */
  lateinit var pagerHelper: PagerHelper
  lateinit var divState: DivState
}
