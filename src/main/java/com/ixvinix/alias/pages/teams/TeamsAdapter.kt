/*
 * Shows a list of teams followed by one footer row with an add button, so there is always one row
 * more than there are teams. initialize must run before RecyclerView binds any rows, because it
 * fills the lateinit list and all four callbacks. The caller changes the list and then calls
 * addTeam, removeTeam, updateTeam or updateTeamRange with adapter positions, so that RecyclerView
 * animates only the rows affected. Team rows show a remove button only while there are more teams
 * than the minimum from the integer resource.
 */
package com.ixvinix.alias.pages.teams

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvinix.alias.R
import com.ixvinix.alias.databinding.TeamsListItemBinding
import com.ixvinix.alias.databinding.TeamsListItemFooterBinding
import com.ixvinix.alias.infrastructure.common.OnClicksListener

class TeamsAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once at construction. For example, with a minimum of 2, three teams show remove buttons
     * on every row, and two teams hide them.
     */
    private val minTeamsCount = context.resources.getInteger(R.integer.teams_min_count)
    /**
     * Stored exactly as given, not copied, so the notify methods below describe changes the caller
     * made to this same list.
     */
    private lateinit var teams: List<Team>

    private lateinit var onRemoveTeamClick: (Team, Int) -> Unit

    private lateinit var onTeamDoubleClick: (Team, Int) -> Unit
    private lateinit var onTeamLongClick: (Team, Int) -> Unit
    private lateinit var onAddTeamClick: () -> Unit


    fun initialize(
        teams: List<Team>,
        onAddTeamClick: () -> Unit,
        onRemoveTeamClick: (Team, Int) -> Unit,
        onTeamDoubleClick: (Team, Int) -> Unit,
        onTeamLongClick: (Team, Int) -> Unit
    ) {
        this.teams = teams
        this.onAddTeamClick = onAddTeamClick
        this.onRemoveTeamClick = onRemoveTeamClick
        this.onTeamDoubleClick = onTeamDoubleClick
        this.onTeamLongClick = onTeamLongClick
        // Everything is new at this point, so all rows are refreshed at once.
        notifyDataSetChanged()
    }

    /**
     * The argument is the adapter position of the changed row.
     */
    fun addTeam(position: Int) = notifyItemInserted(position)
    fun removeTeam(position: Int) = notifyItemRemoved(position)
    fun updateTeam(index: Int) = notifyItemChanged(index)
    /**
     * Rebinding the range re-evaluates each row's remove button against the current team count.
     */
    fun updateTeamRange(start: Int, itemCount: Int) {
        notifyItemRangeChanged(start, itemCount)
    }

    /**
     * The footer index equals the team count. For example, three teams use rows 0 to 2, and the
     * footer is row 3.
     */
    private fun getFooterPosition() = teams.size

    override fun getItemCount() = teams.size + 1

    /**
     * Every position other than the footer index is a team row.
     */
    override fun getItemViewType(position: Int) =
        if (position == getFooterPosition()) FOOTER_VIEW_TYPE else ITEM_VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_VIEW_TYPE -> {
                val binding = TeamsListItemBinding.inflate(layoutInflater, parent, false)
                ItemViewHolder(binding)
            }

            FOOTER_VIEW_TYPE -> {
                val binding = TeamsListItemFooterBinding.inflate(layoutInflater, parent, false)
                FooterViewHolder(binding)
            }

            else -> throw IllegalStateException("Illegal view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder ->
                onBindItemViewHolder(holder, teams[position], position)

            is FooterViewHolder ->
                onBindFooterViewHolder(holder)

            else -> throw IllegalStateException("Illegal holder type")
        }
    }

    private fun onBindItemViewHolder(holder: ItemViewHolder, item: Team, position: Int) {
        holder.binding.name.text = item.name

        // The comparison is strict: at exactly the minimum, no row offers removal.
        if (teams.size > minTeamsCount) {
            holder.binding.removeTeam.visibility = View.VISIBLE
            holder.binding.removeTeam.setOnClickListener {
                onRemoveTeamClick(item, position)
            }
        } else {
            holder.binding.removeTeam.visibility = View.GONE
        }

        // Double clicks are detected by this listener, which calls onTeamDoubleClick
        holder.itemView.setOnClickListener(object : OnClicksListener() {
            // Left empty, so a single tap on a team row does nothing.
            override fun onSingleClick(v: View) {}

            override fun onDoubleClick(v: View) = onTeamDoubleClick(item, position)
        })
        holder.itemView.setOnLongClickListener {
            onTeamLongClick(item, position)
            // Returning true consumes the long press, so no click is delivered after it.
            true
        }
    }

    private fun onBindFooterViewHolder(holder: FooterViewHolder) {
        // The footer has no team data to bind; it only needs its add listener.
        holder.binding.addTeam.setOnClickListener { onAddTeamClick() }
    }

    /**
     * Holders keep the binding so each bind reaches its views directly.
     */
    class ItemViewHolder(val binding: TeamsListItemBinding) : RecyclerView.ViewHolder(binding.root)

    class FooterViewHolder(val binding: TeamsListItemFooterBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val ITEM_VIEW_TYPE = 0
        private const val FOOTER_VIEW_TYPE = 1
    }
}
