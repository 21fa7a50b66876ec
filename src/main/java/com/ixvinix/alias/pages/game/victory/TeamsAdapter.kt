/*
 * Shows a list of teams in the order given, where the first row uses a winner layout and every
 * other row uses a plain one. initialize must run before the list is laid out, because teams is
 * lateinit and getItemCount would otherwise throw. It swaps in the whole list and redraws every
 * row. getItemViewType picks the layout by position and onCreateViewHolder inflates the matching
 * binding. onBindViewHolder fills in the name and total score, plus a pluralised label for the
 * winner.
 */
package com.ixvinix.alias.pages.game.victory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvinix.alias.R
import com.ixvinix.alias.databinding.VictoryTeamsListItemBinding
import com.ixvinix.alias.databinding.VictoryTeamsWinnerListItemBinding
import com.ixvinix.alias.pages.teams.Team

class TeamsAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Kept by reference, not copied, so later edits to the caller's list show only after another
     * initialize or notify call.
     */
    private lateinit var teams: List<Team>

    override fun getItemCount(): Int = teams.size

    override fun getItemViewType(position: Int): Int {
        // Only index 0 gets the winner layout; an empty list has no rows, so no type is ever
        // requested.
        return if (position == WINNER_POSITION) WINNER_VIEW_TYPE else ITEM_VIEW_TYPE
    }

    fun initialize(teams: List<Team>) {
        this.teams = teams
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rankedTeam = teams[position]
        // WinnerViewHolder comes from WINNER_VIEW_TYPE and TeamViewHolder from ITEM_VIEW_TYPE, as
        // built in onCreateViewHolder.
        when (holder) {
            is TeamViewHolder -> {
                with(holder.binding) {
                    name.text = rankedTeam.name
                    score.text = rankedTeam.totalScore.toString()
                }
            }
            is WinnerViewHolder -> {
                with(holder.binding) {
                    // A name with no space stays on one line, while any name containing a space
                    // may wrap; for example, "Red Foxes" splits into 2 parts, giving maxLines 2.
                    name.maxLines = if (rankedTeam.name.split(" ").size == 1) 1 else 2
                    name.text = rankedTeam.name
                    score.text = rankedTeam.totalScore.toString()
                    // The total score chooses the plural form of the label, so 1 and 5 points can
                    // get different words depending on the locale's rules.
                    scoreText.text = context.resources.getQuantityString(R.plurals.points, rankedTeam.totalScore)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            WINNER_VIEW_TYPE -> {
                val binding = VictoryTeamsWinnerListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                WinnerViewHolder(binding)
            }
            ITEM_VIEW_TYPE -> {
                val binding = VictoryTeamsListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                TeamViewHolder(binding)
            }
            else -> {
                // Reached only if a view type other than the two returned by getItemViewType is
                // requested.
                throw IllegalArgumentException("Illegal view type")
            }
        }
    }

    class WinnerViewHolder(val binding: VictoryTeamsWinnerListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class TeamViewHolder(val binding: VictoryTeamsListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Shares the value 0 with WINNER_VIEW_TYPE, but one is a list index and the other a layout
         * key, so they can change independently.
         */
        private const val WINNER_POSITION = 0
        private const val WINNER_VIEW_TYPE = 0
        private const val ITEM_VIEW_TYPE = 1
    }
}
