package com.ixvinix.alias.pages.game.preparation

import C4.GamePresenter
import V3.PreparationBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.play_billing.G_2
import com.ixvinix.alias.R
import com.ixvinix.alias.infrastructure.view.tutorialview.GameTutorialView
import h4.FragmentConfig
import app.ui4.BaseHiltFragment
import app.ui4.SettingsAdapter

/**
 * Builds its binding by hand from the inflated layout and lists teams through teamsAdapter.
 */
class PreparationFragment: BaseHiltFragment<GamePresenter, PreparationBinding>(), FragmentConfig {

    override val title: String
        get() = getString(R.string.preparation_fragment)

    /**
     * Must be assigned before onViewBound runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var teamsAdapter: SettingsAdapter

    override val layoutId: Int = 2131362516

    override val statusBarColorRes: Int
        get() = R.color.colorPreparation

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PreparationBinding {
        // attachToRoot is false, so the root is returned unattached, as a fragment view must be.
        // The container only supplies layout parameters.
        val root = inflater.inflate(R.layout.preparation_fragment, container, false)
        // Lookups run in order and stop at the first missing view. Its resource name goes into the
        // NullPointerException message, so only that one ID is reported.
        val topBackground = G_2.p(root, R.id.top_background) as ConstraintLayout? ?: run {
            val missingId = R.id.top_background
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        }
        // Views not kept in the binding are still required: if the layout lacks one, building this
        // screen fails here.
        G_2.p(root, 2131361985) as TextView? ?: run {
            val missingId = 2131361985
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        }
        val circularTimer = G_2.p(root, R.id.circular_timer) as GameTutorialView? ?: run {
            val missingId = R.id.circular_timer
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        }
        val timerHint = G_2.p(root, 2131362002) as TextView? ?: run {
            val missingId = 2131362002
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        }
        val timerValue = G_2.p(root, 2131362022) as TextView? ?: run {
            val missingId = 2131362022
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        }
        G_2.p(root, 2131362072) as ImageView? ?: run {
            val missingId = 2131362072
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        }
        G_2.p(root, R.id.vertical_guideline_center) as Guideline? ?: run {
            val missingId = R.id.vertical_guideline_center
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        }
        G_2.p(root, 2131362131) as Barrier? ?: run {
            val missingId = 2131362131
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        }
        G_2.p(root, 2131362517) as TextView? ?: run {
            val missingId = 2131362517
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        }
        val wrongGuessedWordHint = G_2.p(root, 2131362518) as TextView? ?: run {
            val missingId = 2131362518
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        }
        G_2.p(root, 2131362529) as ImageView? ?: run {
            val missingId = 2131362529
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        }
        G_2.p(root, 2131362531) as TextView? ?: run {
            val missingId = 2131362531
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        }
        val guessedWordHint = G_2.p(root, 2131362561) as TextView? ?: run {
            val missingId = 2131362561
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        }
        G_2.p(root, 2131362562) as Barrier? ?: run {
            val missingId = 2131362562
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        }
        G_2.p(root, 2131362563) as ImageView? ?: run {
            val missingId = 2131362563
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        }
        G_2.p(root, 2131362625) as ImageView? ?: run {
            val missingId = 2131362625
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        }
        val startGameButton = G_2.p(root, R.id.start_game_button) as AppCompatButton? ?: run {
            val missingId = R.id.start_game_button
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
        return PreparationBinding(
            root as ConstraintLayout,
            topBackground,
            circularTimer,
            timerHint,
            timerValue,
            wrongGuessedWordHint,
            guessedWordHint,
            startGameButton,
            teamsRecyclerView,
        )
    }

    /**
     * Uses binding!!, so it must only run while the binding is set; otherwise it throws
     * NullPointerException.
     */
    override fun onViewBound() {
        // A RecyclerView without a layout manager lays out no items, so the list stays empty until
        // this is set.
        val layoutManager = LinearLayoutManager(requireContext())
        binding!!.teamsRecyclerView.layoutManager = layoutManager
        binding!!.teamsRecyclerView.adapter = teamsAdapter
    }
}
