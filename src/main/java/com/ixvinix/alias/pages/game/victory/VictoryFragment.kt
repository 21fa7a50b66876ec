/*
 * Displays the presenter's teams in a vertical RecyclerView, ordered by total score, and hands
 * both exits to the presenter. The on-screen menu button calls completeGame, while the system back
 * press calls navigateToMenu.
 */
package com.ixvinix.alias.pages.game.victory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvinix.alias.R
import com.ixvinix.alias.databinding.VictoryFragmentBinding
import com.ixvinix.alias.infrastructure.common.BaseFragment

class VictoryFragment : BaseFragment<VictoryPresenter, VictoryFragmentBinding>() {

    override val presenterClass = VictoryPresenter::class.java

    override fun initializeBinding(inflater: LayoutInflater, container: ViewGroup?) = VictoryFragmentBinding.inflate(inflater, container, false)

    override fun getFragmentName(): String = getString(R.string.victory_fragment)

    override fun initializeView() {
        // Without a layout manager the RecyclerView lays out no rows, so it is set before the
        // adapter gets data.
        binding.teams.layoutManager = LinearLayoutManager(requireContext())
        val teamsAdapter = TeamsAdapter(requireContext())
        binding.teams.adapter = teamsAdapter
        // The adapter keeps the given order and gives row 0 the winner layout, so the highest
        // total score goes first.
        teamsAdapter.initialize(presenter.teams.sortedByDescending { it.totalScore })
        // This button takes a different presenter path than the back press below, which only calls
        // navigateToMenu.
        binding.navigateToMenu.setOnClickListener { presenter.completeGame() }
    }

    override fun onBackPressed() = presenter.navigateToMenu()

    companion object {
        @JvmStatic
        fun newInstance() = VictoryFragment()
    }
}
