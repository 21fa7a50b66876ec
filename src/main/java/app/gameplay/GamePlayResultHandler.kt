/*
 * Handles results that reach the gameplay presenter, chosen by type. Type 0 plays one of two
 * sounds for a guessed or missed word, type 1 records the answer for the current word, and any
 * other type reads the team chosen in the team-picker dialog. Both answer paths finish with
 * onWordGuessed.
 */
package app.gameplay

import androidx.lifecycle.SavedStateHandle
import com.ixvinix.alias.infrastructure.dialog.teampicker.TeamPickerDialogResult
import com.ixvinix.alias.pages.game.gameplay.GamePlayFragment
import kotlin.jvm.internal.Lambda

class GamePlayResultHandler(
    val presenter: GamePlayPresenter,
    val type: Int,
) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(value: Any?): Any = when (type) {

        0 -> presenter.let {
            val isGuessed = value as Boolean
            if (isGuessed) {
                it.playSound(2131886085, 0)
            } else {
                it.playSound(2131886087, 0)
            }
        }

        1 -> presenter.let {
            val isGuessed = value as Boolean
            // Only the first answer gets through, because answerLocked is set here and this
            // handler never clears it.
            if (it.answerLocked.not()) {
                it.answerLocked = true
                val currentGameWord = it.gameInfo.currentGameWord!!

                // A guessed common word needs the user to pick the team, so the picker opens
                // instead, and the word is completed later by the fallback path from the dialog
                // result.
                if (isGuessed && currentGameWord.isCommon) {
                    val view = it.view as GamePlayFragment

                    val action =
                        GamePlayToTeamPickerAction(
                            2131952105,
                            null,
                            false,
                            it.teams.toTypedArray(),
                        )

                    view.navigate(action)
                } else {
                    if (isGuessed) {
                        // The team is taken from round.game; a missed word leaves
                        // guessedTeamPosition as it was.
                        currentGameWord.guessedTeamPosition = it.round.game
                    }
                    it.onWordGuessed()
                }
            }
        }

        else -> presenter.let {
            val savedStateHandle = value as SavedStateHandle

            // The result is removed once it is read, so the same pick cannot be applied twice.
            val dialogResult = savedStateHandle.get<TeamPickerDialogResult>("TeamPickerDialog.result")
                ?.also {
                    savedStateHandle.remove<TeamPickerDialogResult>("TeamPickerDialog.result")
                }

            if (dialogResult != null) {
                val currentGameWord = it.gameInfo.currentGameWord!!
                currentGameWord.guessedTeamPosition = dialogResult.resultTeamPosition

                it.onWordGuessed()
            }
        }
    }


}
