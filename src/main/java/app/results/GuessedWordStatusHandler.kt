/*
 * Decides what a word's checkbox toggle does to team scores, using the presenter's teams, current
 * team index and penalty. Non-common words belong to the team that played the round, so a toggle
 * moves that team's score directly. Checking a common word opens a team picker, and unchecking one
 * takes the point back from the team that held it.
 */
package app.results

import com.ixvinix.alias.R
import com.ixvinix.alias.pages.game.GameWord
import com.ixvinix.alias.pages.game.results.GuessedWordTeamPickerContext
import com.ixvinix.alias.pages.game.results.ResultsFragment
import scoring.MissedWordPenalty

class GuessedWordStatusHandler(val presenter: ResultsPresenter) :
    (GameWord, Int, Boolean) -> Unit {
    override fun invoke(gameWord: GameWord, position: Int, isChecked: Boolean) {
        if (!gameWord.isCommon) {
            val missedWordPenalty: MissedWordPenalty = presenter.missedWordPenalty
            val teams = presenter.teams
            val teamPosition: Int = presenter.gameIndex
            gameWord.guessedTeamPosition = if (isChecked) teamPosition else null
            // The delta is the gap between a guessed word's 1 and the missed value counted in
            // ResultsPresenter's init: with missedWordScore 0 a toggle moves the score by 1, with
            // -1 it moves it by 2.
            presenter.changeTeamScore(
                teams[teamPosition],
                (if (isChecked) 1 else -1) * (1 - missedWordPenalty.missedWordScore)
            )
        } else if (isChecked) {
            val fragment = presenter.view as ResultsFragment
            fragment.navigate(
                TeamPickerDialogArgs(
                    title = R.string.choose_team_to_add_score,
                    dialogContext = GuessedWordTeamPickerContext(position),
                    isCancelable = true,
                    teams = presenter.teams.toTypedArray()
                )
            )
        } else if (gameWord.guessedTeamPosition != null) {
            // Reached only when a team had been credited; unchecking a common word that no team
            // holds changes nothing.
            val team = presenter.teams[gameWord.guessedTeamPosition!!]
            gameWord.guessedTeamPosition = null
            // The row is then rebound so its label no longer names the team.
            presenter.changeTeamScore(team, -1)
            (presenter.view as ResultsFragment).gameWordsAdapter.notifyItemChanged(position)
        }
    }
}
