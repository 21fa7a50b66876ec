package com.ixvinix.alias.pages.game.results

import G4.GameSettingsContract
import V3.ResultsBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.play_billing.G_2
import com.ixvinix.alias.R
import com.ixvinix.alias.infrastructure.view.tutorialview.GameTutorialView
import app.results.BaseHiltFragment
import app.results.GameWordsAdapter
import app.results.ResultsPresenter
import app.results.TeamsAdapter

class ResultsFragment : BaseHiltFragment<ResultsPresenter, ResultsBinding>(), GameSettingsContract {

    /**
     * Throws NullPointerException if read while binding is null.
     */
    override val gameTutorial: GameTutorialView
        get() = binding!!.gameTutorial

    override val title: String
        get() = getString(R.string.results_fragment)

    lateinit var teamsAdapter: TeamsAdapter

    lateinit var gameWordsAdapter: GameWordsAdapter

    override val layoutId: Int = 2131362539

    override val statusBarColorRes: Int
        get() = R.color.colorPreparation

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ResultsBinding {
        val root = inflater.inflate(R.layout.results_fragment, container, false)
        // Each required view is checked in order, and the first missing one throws with its
        // resource name. Views not stored in ResultsBinding are checked only for presence.
        val startNewGame = G_2.p(root, R.id.start_new_game) as AppCompatButton? ?: run {
            val missingId = R.id.start_new_game
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        }
        G_2.p(root, R.id.vertical_guideline_center) as Guideline? ?: run {
            val missingId = R.id.vertical_guideline_center
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        }
        val gameTutorial = G_2.p(root, R.id.game_tutorial) as GameTutorialView? ?: run {
            val missingId = R.id.game_tutorial
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        }
        val gameWordsRecyclerView = G_2.p(root, R.id.game_words_list) as RecyclerView? ?: run {
            val missingId = R.id.game_words_list
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        }

        G_2.p(root, R.id.teams_list_background) as ImageView? ?: run {
            val missingId = R.id.teams_list_background
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        }

        G_2.p(root, R.id.teams_list_explanation) as TextView? ?: run {
            val missingId = R.id.teams_list_explanation
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        }

        G_2.p(root, R.id.top_guideline) as Guideline? ?: run {
            val missingId = R.id.top_guideline
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        }

        val teamsRecyclerView = G_2.p(root, R.id.teams_recycler_view) as RecyclerView? ?: run {
            val missingId = R.id.teams_recycler_view
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        }

        G_2.p(root, R.id.bottom_guideline) as Guideline? ?: run {
            val missingId = R.id.bottom_guideline
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        }

        // The layout's root element must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        return ResultsBinding(
            root as ConstraintLayout,
            startNewGame,
            gameTutorial,
            gameWordsRecyclerView,
            teamsRecyclerView,
        )
    }

    /**
     * teamsAdapter and gameWordsAdapter must be assigned before this runs, or the lateinit read
     * throws. binding!! also throws if the binding is null.
     */
    override fun onViewBound() {
        val layoutManager = LinearLayoutManager(requireContext())
        binding!!.teamsRecyclerView.layoutManager = layoutManager
        binding!!.teamsRecyclerView.adapter = teamsAdapter

        // Each list needs its own layout manager, because RecyclerView rejects a LayoutManager
        // that is already attached to another RecyclerView.
        val wordsLayoutManager = LinearLayoutManager(requireContext())
        binding!!.gameWordsRecyclerView.layoutManager = wordsLayoutManager
        binding!!.gameWordsRecyclerView.adapter = gameWordsAdapter
    }
}
