/*
 * Shows each team's name and total score as one row of a RecyclerView list. initialize must be
 * called before the list is measured, and each call redraws every row.
 */
package com.ixvinix.alias.pages.game.preparation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvinix.alias.databinding.PreparationTeamsListItemBinding
import com.ixvinix.alias.pages.teams.Team

class TeamsAdapter : RecyclerView.Adapter<TeamsAdapter.ViewHolder>() {
    /**
     * This is set only by initialize. Before that, getItemCount throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var teams: List<Team>

    fun initialize(teams: List<Team>) {
        this.teams = teams
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return teams.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PreparationTeamsListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val team = teams[position]
        holder.binding.name.text = team.name
        // totalScore is shown as plain digits, so a score of 12 reads "12".
        holder.binding.score.text = team.totalScore.toString()
    }

    class ViewHolder(val binding: PreparationTeamsListItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
