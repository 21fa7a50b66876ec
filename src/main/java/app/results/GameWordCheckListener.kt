/*
 * Forwards a checkbox toggle to the adapter's onStatusChange callback, along with the word and the
 * position captured when the row was bound.
 */
package app.results

import android.widget.CompoundButton
import com.ixvinix.alias.pages.game.GameWord

class GameWordCheckListener(
    val adapter: GameWordsAdapter,
    val gameWord: GameWord,
    val position: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        adapter.onStatusChange(gameWord, position, isChecked)
    }
}
