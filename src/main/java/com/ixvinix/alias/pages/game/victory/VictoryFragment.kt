package com.ixvinix.alias.pages.game.victory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import config.FragmentConfig
import databinding.VictoryBinding
import app.results.TeamsAdapter
import victory.VictoryViewModel
import victory.ViewBindingFragment

class VictoryFragment : ViewBindingFragment<VictoryViewModel, VictoryBinding>(),
    FragmentConfig {

    /**
     * Must be assigned before setupRecyclerView runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var teamsAdapter: TeamsAdapter

    /**
     * Passing false leaves attaching the view to its parent to the caller.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding = VictoryBinding.inflate(inflater, parent, false)

    override val title: String get() = getString(2131952122)
    override val containerId: Int get() = 2131362722
    override val iconResId: Int get() = 2131099833

    override fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())
        // The !! throws if called while no binding exists.
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.adapter = teamsAdapter
    }

}
