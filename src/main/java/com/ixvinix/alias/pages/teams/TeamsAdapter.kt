package com.ixvinix.alias.pages.teams

import A5.a_2
import A5.p_2

import K2.d_2
import K2.e
import K2.f
import K2.i_2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvinix.alias.R
import com.ixvinix.alias.databinding.TeamsListItemBinding
import com.ixvinix.alias.databinding.TeamsListItemFooterBinding

class TeamsAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), i_2 {

    private val minTeamsCount = context.resources.getInteger(R.integer.teams_min_count)
    /**
     * initialize must run before RecyclerView queries the adapter. Until then, getItemCount throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var teams: List<Team>

    private lateinit var onRemoveTeamClick: p_2

    lateinit var onTeamDoubleClick: p_2
    private lateinit var onTeamLongClick: p_2
    private lateinit var onAddTeamClick: a_2


    override fun initialize(
        teams: List<Team>,
        onAddTeamClick: a_2,
        onRemoveTeamClick: p_2,
        onTeamDoubleClick: p_2,
        onTeamLongClick: p_2
    ) {
        // The list reference is kept, not copied. Callers change it and then call addTeam,
        // removeTeam or updateTeam so rows follow.
        this.teams = teams
        this.onAddTeamClick = onAddTeamClick
        this.onRemoveTeamClick = onRemoveTeamClick
        this.onTeamDoubleClick = onTeamDoubleClick
        this.onTeamLongClick = onTeamLongClick
        notifyDataSetChanged()
    }

    /**
     * The argument is passed straight through as the adapter position of the changed row.
     */
    override fun addTeam(size: Int) = notifyItemInserted(size)
    override fun removeTeam(size: Int) = notifyItemRemoved(size)
    override fun updateTeam(index: Int) = notifyItemChanged(index)
    override fun updateTeamRange(start: Int, itemCount: Int) {
        notifyItemRangeChanged(start, itemCount)
    }

    private fun getFooterPosition() = teams.size

    /**
     * One extra row holds the footer after the last team. With 3 teams there are 4 items, and the
     * footer sits at position 3.
     */
    override fun getItemCount() = teams.size + 1

    override fun getItemViewType(position: Int) =
        if (position == getFooterPosition()) FOOTER_VIEW_TYPE else ITEM_VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_VIEW_TYPE -> {
                // attachToParent is false because RecyclerView attaches holder views itself.
                val binding = TeamsListItemBinding.inflate(layoutInflater, parent, false)
                e(binding)
            }

            FOOTER_VIEW_TYPE -> {
                val binding = TeamsListItemFooterBinding.inflate(layoutInflater, parent, false)
                d_2(binding)
            }

            else -> throw IllegalStateException("Illegal view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is e ->
                onBindItemViewHolder(holder, teams[position], position)

            is d_2 ->
                onBindFooterViewHolder(holder)

            else -> throw IllegalStateException("Illegal holder type")
        }
    }

    private fun onBindItemViewHolder(holder: e, item: Team, position: Int) {
        holder.binding.name.text = item.name

        // Remove buttons show only above the minimum. With a minimum of 2, three teams show them
        // and two hide them.
        if (teams.size > minTeamsCount) {
            holder.binding.removeTeam.visibility = View.VISIBLE
            holder.binding.removeTeam.setOnClickListener {
                // The position is captured at bind time and stays until the row is rebound.
                onRemoveTeamClick(item, position)
            }
        } else {
            holder.binding.removeTeam.visibility = View.GONE
        }

        // Double clicks are detected by this listener, which calls onTeamDoubleClick
        holder.itemView.setOnClickListener(f(this, item, position))
        holder.itemView.setOnLongClickListener {
            onTeamLongClick(item, position)
            // Returning true consumes the long press, so the click listener does not also fire.
            true
        }
    }

    private fun onBindFooterViewHolder(holder: d_2) {
        holder.binding.addTeam.setOnClickListener { onAddTeamClick() }
    }

    companion object {
        private const val ITEM_VIEW_TYPE = 0
        private const val FOOTER_VIEW_TYPE = 1
    }
}
