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

    /**
     * Swipes count only while a word is on the screen and the presenter is not processing one.
     */
    private var isGameWordDecisionBlocked = true

    override fun initializeView() {
        binding.start.setOnClickListener { presenter.startGame() }
        binding.pause.setOnClickListener { presenter.pauseGame() }
        binding.currentTeam.text = presenter.gameInfo.teams[presenter.gameInfo.currentTeamPosition].name
        binding.gameArea.setOnSwipeListener { guess ->
            if (!isGameWordDecisionBlocked) {
                if (guess) presenter.playGuessSound() else presenter.playMissSound()
                presenter.composeGameWord(guess)
            }
        }
        binding.conditionInfoComplete.setOnClickListener {
            presenter.gameInfo.isConditionInfoAlreadyShowing = true
            binding.conditionInfoLayout.visibility = View.GONE
            presenter.gameInfo.condition?.let { showCondition(it) }
        }
        // The first screen explains the swipes, the second the common last word; then it is done.
        binding.gameTutorial.completeGameTutorial.setOnClickListener {
            if (binding.gameTutorial.gameTutorialFirstScreen.visibility == View.VISIBLE) {
                binding.gameTutorial.gameTutorialFirstScreen.visibility = View.GONE
                binding.gameTutorial.gameTutorialSecondScreen.visibility = View.VISIBLE
            } else {
                presenter.completeGameTutorial()
            }
        }
        binding.stealingTutorial.setCompleteListener { presenter.completeStealingTutorial() }
    }

    override fun showGamePlayInterface() {
        binding.start.visibility = View.GONE
        binding.pause.visibility = View.VISIBLE
        binding.gameArea.visibility = View.VISIBLE
        isGameWordDecisionBlocked = false
        showTapToStartMessage(false)
    }

    /**
     * Paused: the word is hidden behind the start button until the turn continues.
     */
    override fun hideGamePlayInterface() {
        binding.start.setText(R.string.game_play_continue)
        binding.start.visibility = View.VISIBLE
        binding.pause.visibility = View.GONE
        binding.gameArea.visibility = View.INVISIBLE
        isGameWordDecisionBlocked = true
        showTapToStartMessage(true)
    }

    /**
     * Without a condition the bottom line tells to tap while the turn waits for it (before the
     * start and while paused) and is empty while a word is shown.
     */
    private fun showTapToStartMessage(isShown: Boolean) {
        if (presenter.gameInfo.condition == null) {
            binding.bottomTitle.text = if (isShown) getString(R.string.game_play_tap_to_start_message) else null
        }
    }

    override fun setStartButtonText(textResId: Int) = binding.start.setText(textResId)

    override fun updateTimeView(durationText: String) = binding.timer.setTime(durationText)

    override fun startProgressBarAnimation(duration: Long) = binding.timer.startProgressAnimation(duration)

    override fun stopProgressBarAnimation() = binding.timer.stopProgressAnimation()

    override fun getDurationProgressBarMax() = binding.timer.binding.durationLeftProgress.max

    override fun updateProgressView(progress: Int) = binding.timer.setProgressBarValue(progress)

    override fun updateGameWord(word: String) = binding.gameArea.setGameWord(word)

    /**
     * Time is up: the last word stays on the screen for everybody, without start or pause.
     */
    override fun showLastWordInterface() {
        binding.start.visibility = View.GONE
        binding.pause.visibility = View.GONE
        binding.gameArea.visibility = View.VISIBLE
        isGameWordDecisionBlocked = false
        showTapToStartMessage(false)
    }

    /**
     * A stealing game has no timer: its common words are shown like a last word.
     */
    override fun showStealingInterface() = showLastWordInterface()

    override fun updateGameWordsStatusCounter(teamGameWordsStatusCounter: TeamGameWordsStatusCounter) {
        binding.guessedGameWordsCount.text = teamGameWordsStatusCounter.guessedGameWordsCount.toString()
        binding.missedGameWordsCount.text = teamGameWordsStatusCounter.missedGameWordsCount.toString()
    }

    override fun showConditionInfo(condition: Condition) {
        binding.conditionInfoIcon.setImageResource(condition.iconResourceId)
        binding.conditionInfoDescription.text = getConditionText(condition)
        binding.conditionInfoLayout.visibility = View.VISIBLE
    }

    override fun showCondition(condition: Condition) {
        binding.conditionIcon.setImageResource(condition.iconResourceId)
        binding.bottomTitle.text = getConditionText(condition)
    }

    /**
     * Two lines, group title then description, e.g. "Roles:\nExplain like a pirate". A custom
     * condition has its own text; a built-in one has a string resource.
     */
    private fun getConditionText(condition: Condition) = getString(
        R.string.game_play_condition_text,
        getString(condition.group.titleResourceId),
        condition.description ?: getString(condition.descriptionResourceId)
    )

    override fun blockGameWordDecision() {
        isGameWordDecisionBlocked = true
    }

    override fun unblockGameWordDecision() {
        isGameWordDecisionBlocked = false
    }

    override fun showTutorial() {
        binding.gameTutorial.root.visibility = View.VISIBLE
    }

    override fun hideTutorial() {
        binding.gameTutorial.root.visibility = View.GONE
    }

    override fun showStealingTutorial() = binding.stealingTutorial.show()

    override fun hideStealingTutorial() = binding.stealingTutorial.hide()

    override fun onBackPressed() = presenter.navigateToMenu()

    companion object {
        @JvmStatic
        fun newInstance() = GamePlayFragment()
    }
}
