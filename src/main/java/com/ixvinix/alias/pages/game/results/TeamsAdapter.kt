/*
 * Renders a list of Team objects as RecyclerView rows, one ResultsTeamsListItemBinding per team
 * showing its name and gameScore.
 */
package com.ixvinix.alias.pages.game.results

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvinix.alias.databinding.ResultsTeamsListItemBinding
import com.ixvinix.alias.pages.teams.Team

/**
 * The teams whose score this turn changed, each with the points of the turn (gameScore).
 */
class TeamsAdapter : RecyclerView.Adapter<TeamsAdapter.ViewHolder>() {
    /**
     * Set only by initialize; reading it earlier, for example from getItemCount, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var teams: List<Team>

    fun initialize(teams: List<Team>) {
        this.teams = teams
        // Every row is rebound, since the list is swapped in whole with no per-item change
        // notices.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return teams.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // RecyclerView attaches the row itself, so the view takes parent's layout params but is
        // not added.
        val binding = ResultsTeamsListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val team = teams[position]
        holder.binding.name.text = team.name
        holder.binding.score.text = team.gameScore.toString()
    }

    class ViewHolder(val binding: ResultsTeamsListItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
