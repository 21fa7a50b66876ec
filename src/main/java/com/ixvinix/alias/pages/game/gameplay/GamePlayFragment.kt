package com.ixvinix.alias.pages.game.gameplay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixvinix.alias.R
import com.ixvinix.alias.databinding.GamePlayFragmentBinding
import com.ixvinix.alias.infrastructure.common.BaseFragment
import com.ixvinix.alias.pages.gamesettings.condition.Condition

class GamePlayFragment : BaseFragment<GamePlayPresenter, GamePlayFragmentBinding>(), GamePlayView {

    override val presenterClass = GamePlayPresenter::class.java

    override fun initializeBinding(inflater: LayoutInflater, container: ViewGroup?) =
        GamePlayFragmentBinding.inflate(inflater, container, false)

    override fun getFragmentName(): String = getString(R.string.game_play_title)

    override val statusBarColorId: Int
        get() = R.color.game_info_background

    override fun initializeView() {
        binding.start.setOnClickListener { presenter.startGame() }
        binding.pause.setOnClickListener { presenter.pauseGame() }
        binding.currentTeam.text = presenter.gameInfo.teams[presenter.gameInfo.currentTeamPosition].name
    }

    override fun showGamePlayInterface() {
        binding.start.visibility = View.GONE
        binding.pause.visibility = View.VISIBLE
    }

    override fun hideGamePlayInterface() {
        binding.start.visibility = View.VISIBLE
        binding.pause.visibility = View.GONE
    }

    override fun setStartButtonText(textResId: Int) = binding.start.setText(textResId)

    override fun updateTimeView(durationText: String) = binding.timer.setTime(durationText)

    override fun startProgressBarAnimation(duration: Long) {
    }

    override fun stopProgressBarAnimation() {
    }

    override fun getDurationProgressBarMax() = binding.timer.binding.durationLeftProgress.max

    override fun updateProgressView(progress: Int) = binding.timer.setProgressBarValue(progress)

    override fun updateGameWord(word: String) = binding.gameArea.setGameWord(word)

    override fun showLastWordInterface() {
        binding.pause.visibility = View.GONE
    }

    override fun showStealingInterface() {
        binding.start.visibility = View.GONE
        binding.pause.visibility = View.GONE
    }

    override fun updateGameWordsStatusCounter(teamGameWordsStatusCounter: TeamGameWordsStatusCounter) {
        binding.guessedGameWordsCount.text = teamGameWordsStatusCounter.guessedGameWordsCount.toString()
        binding.missedGameWordsCount.text = teamGameWordsStatusCounter.missedGameWordsCount.toString()
    }

    override fun showConditionInfo(condition: Condition) {
        binding.conditionInfoLayout.visibility = View.VISIBLE
    }

    override fun showCondition(condition: Condition) {
        binding.conditionIcon.setImageResource(condition.iconResourceId)
    }

    override fun blockGameWordDecision() {
    }

    override fun unblockGameWordDecision() {
    }

    override fun showTutorial() {
        binding.gameTutorial.root.visibility = View.VISIBLE
    }

    override fun hideTutorial() {
        binding.gameTutorial.root.visibility = View.GONE
    }

    override fun showStealingTutorial() {
    }

    override fun hideStealingTutorial() {
    }

    override fun onBackPressed() = presenter.navigateToMenu()

    companion object {
        @JvmStatic
        fun newInstance() = GamePlayFragment()
    }
}
