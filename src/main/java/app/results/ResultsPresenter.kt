/*
 * Holds the state of the round-results screen, loaded from preferences at construction, and keeps
 * team game scores in step with the user's corrections. The constructor tallies scores from the
 * completed words. onViewBound then hands the words, the ranked teams and a
 * GuessedWordStatusHandler to the fragment's adapters. Each later correction comes back through
 * changeTeamScore, which ranks the teams again. The adapter receives gameInfo.completedWords
 * itself, so checkbox edits to those GameWord objects are what saveGameInfo later logs.
 */
package app.results

import serializers.MultiActionFunction
import analytics.AnalyticManager
import base.BasePresenter
import bindings.ResultsBinding
import com.ixvinix.alias.pages.game.GameInfo
import com.ixvinix.alias.pages.game.RoundInfo
import com.ixvinix.alias.pages.game.results.ResultsFragment
import com.ixvinix.alias.pages.gamesettings.GameSettings
import com.ixvinix.alias.pages.teams.Team
import app.selterel.GameLambda
import app.ui2.OnClickInvoker
import scoring.MissedWordPenalty
import sorting.SelectorComparator
import app.alias.storage.AliasPreferences

class ResultsPresenter(
    analyticManager: AnalyticManager,
    resultsView: ResultsFragment,
    preferencesStorage: AliasPreferences
) :
    BasePresenter(analyticManager, resultsView, preferencesStorage) {
    val roundInfo: RoundInfo = preferencesStorage.roundInfo
    var gameInfo: GameInfo = preferencesStorage.gameInfo
    val teams: List<Team> = preferencesStorage.teams
    /**
     * Index into teams of the team that played this round; every non-common word is scored for it.
     */
    val gameIndex: Int = roundInfo.game
    val missedWordPenalty: MissedWordPenalty
    val scoreForVictory: Int
    /**
     * Guards saveGameInfo so the game info is logged at most once per presenter.
     */
    var analyticsSent: Boolean = false

    init {
        val settings: GameSettings = preferencesStorage.gameSettings
        missedWordPenalty = MissedWordPenalty(settings.isMissedWordPenaltyEnabled)
        scoreForVictory = settings.scoreForVictory
        // A non-common word counts 1 for the playing team if guessed, otherwise missedWordScore. A
        // common word counts 1 only when guessed, and then for the team in guessedTeamPosition,
        // which must be set.
        for (w in gameInfo.completedWords) {
            if (!w.isCommon) {
                teams[gameIndex].changeGameScore(if (w.isGuessed) 1 else missedWordPenalty.missedWordScore)
            } else if (w.isGuessed) {
                teams[w.guessedTeamPosition!!].changeGameScore(1)
            }
        }
    }

    override fun saveGameInfo() {
        if (analyticsSent) {
            return
        }
        analyticManager.logGameInfo(gameInfo)
        analyticsSent = true
    }

    override fun onViewBound() {
        super.onViewBound()
        val resultsView = view as ResultsFragment
        resultsView.teamsAdapter.teams = buildRankedTeams()
        resultsView.teamsAdapter.notifyDataSetChanged()
        val adapter = resultsView.gameWordsAdapter
        adapter.gameWords = gameInfo.completedWords
        adapter.teams = teams
        adapter.onStatusChange = GuessedWordStatusHandler(this)
        adapter.notifyDataSetChanged()
        val closeAction = GameLambda(this, 23)
        val binding = resultsView.binding!! as ResultsBinding
        binding.button.setOnClickListener(OnClickInvoker(12, closeAction))
        navigate(MultiActionFunction(this, 9))
    }

    // Current team first, then the other teams with a non-zero game score, sorted
    fun buildRankedTeams(): ArrayList<Team> {
        // Example: teams A (playing, score 0), B (3) and C (0) give [A, B]; the playing team
        // always comes first, even at zero, and other teams with zero are dropped.
        val firstPosition = buildList {
            add(teams[gameIndex])
        }
        // Other teams are excluded by identity, then sorted and appended after the entry already
        // in the ArrayList.
        return teams.asSequence()
            .filter { it !== teams[gameIndex] }
            .filter { it.gameScore != 0 }
            .sortedWith(SelectorComparator(7))
            .toCollection(ArrayList(firstPosition))
    }

    fun changeTeamScore(team: Team, points: Int) {
        team.changeGameScore(points)
        val adapter = (view as ResultsFragment).teamsAdapter
        // The list is rebuilt because a score change can reorder teams or bring one to zero and
        // out of the list.
        adapter.teams = buildRankedTeams()
        adapter.notifyDataSetChanged()
    }
}
