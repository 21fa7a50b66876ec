package com.ixvinix.alias.pages.game.gameplay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import callback.ConditionListener
import com.ixvinix.alias.R
import com.ixvinix.alias.pages.gamesettings.condition.Condition
import config.FragmentConfig
import databinding.GamePlayBinding
import app.gameplay.GamePlayFragmentBase
import app.gameplay.GamePlayPresenter

class GamePlayFragment :
    GamePlayFragmentBase<GamePlayPresenter, GamePlayBinding>(),
    FragmentConfig {

    override val containerId = R.id.gamePlayFragment

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        GamePlayBinding.inflate(inflater, parent, false)

    override fun getTitle(): String = getString(R.string.game_play_title)

    @ColorRes
    override fun getStatusBarColorRes(): Int = R.color.game_info_background

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are bound to the fragment's lifecycle and stop receiving updates once it is
        // destroyed.
        presenter.scoreOneText.observe(this) {
            binding.scoreOneText.setText(it)
        }
        presenter.scoreTwoText.observe(this) {
            binding.scoreTwoText.setText(it)
        }
        presenter.timerText.observe(this) {
            binding.timerView.setText(it)
        }
        presenter.timerProgress.observe(this) {
            binding.timerView.setProgress(it)
        }
        presenter.wordText.observe(this) {
            binding.wordView.setText(it)
        }
    }

    fun setTitleText(@StringRes textResId: Int) {
        binding.titleText.setText(textResId)
    }

    /**
     * Returns the screen to its pre-start state: only the tap-to-start status shows, and dragging
     * is re-enabled after showCondition turned it off.
     */
    fun resetState() {
        val binding = binding
        setTitleText(R.string.game_play_game_start_title)
        binding.statusText.setText(R.string.game_play_tap_to_start_message)
        binding.statusText.isVisible = true
        binding.titleText.isVisible = false
        binding.wordView.isVisible = false
        binding.timerView.isVisible = false
        binding.gameArea.setDraggable(true)
    }

    fun showCondition(condition: Condition, listener: ConditionListener) {
        with(binding) {
            val resources = resources
            val packageName = requireContext().packageName

            // getIdentifier yields 0 when no drawable with this name exists in the package.
            conditionIcon.setImageResource(
                resources.getIdentifier(
                    condition.iconResourceName,
                    "drawable",
                    packageName,
                ),
            )

            // An inline description takes priority; otherwise descriptionResourceName must be
            // non-null, and getString throws Resources.NotFoundException if no string has that
            // name.
            val conditionDescription: String = if (condition.description != null) {
                condition.description
            } else {
                getString(
                    resources.getIdentifier(condition.descriptionResourceName!!, "string", packageName),
                )
            }

            // Two lines, group title then description, e.g. "Title:\nDescription".
            descriptionText.text = String.format(
                "%1\$s:\n%2\$s",
                getString(condition.group.titleResourceId),
                conditionDescription,
            )
            // Dragging stays off after this returns; resetState turns it back on.
            gameArea.setDraggable(false)

            titleText.isVisible = false
            statusIcon.isVisible = false

            indicatorView.isVisible = true
            // The click only notifies the listener; this method restores none of the views it
            // changed.
            actionButton.setOnClickListener {
                listener.onConditionAccepted()
            }
        }
    }
}
