/*
 * Shows the teams as a list with one extra add row at the end. Positions 0 to teams.size - 1 are
 * team rows, and position teams.size is the add row. Clicks are not handled here: per-row listener
 * objects call back into lambdas set by the owner. setTeams and all four setters must therefore
 * run before the list is bound, or the lateinit access throws. Remove icons appear only when there
 * are more teams than the configured starting count.
 */
package app.teams.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.ItemTeamBinding
import com.google.android.gms.internal.ads.Gi
import com.ixvinix.alias.R
import com.ixvinix.alias.pages.teams.Team

class TeamsAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read from the same integer resource as the presenter's count, so both agree on when removal
     * is allowed.
     */
    private val initialTeamCount = context.resources.getInteger(R.integer.teams)
    /**
     * Holds the very list object passed to setTeams, not a copy. Changes the owner makes to that
     * list show up here once the matching notify call is made.
     */
    private lateinit var teams: List<Team>

    fun setTeams(teams: List<Team>) {
        this.teams = teams
    }

    companion object {
        const val TEAM_ITEM_VIEW_TYPE = 0
        const val ADD_TEAM_ITEM_VIEW_TYPE = 1
    }

    /**
     * Example: with 3 teams, getItemCount is 4, positions 0 to 2 are team rows, and position 3 is
     * the add row.
     */
    override fun getItemViewType(position: Int) = when (position) {
        teams.size -> ADD_TEAM_ITEM_VIEW_TYPE
        else -> TEAM_ITEM_VIEW_TYPE
    }

    private lateinit var onAddTeamClick: () -> Unit

    fun setOnAddTeamClick(onAddTeamClick: () -> Unit) {
        this.onAddTeamClick = onAddTeamClick
    }

    /**
     * Internal so that the per-row listener classes in this package can invoke the handler.
     */
    internal lateinit var onRemoveTeamClick: (Team, Int) -> Unit

    fun setOnRemoveTeamClick(onRemoveTeamClick: (Team, Int) -> Unit) {
        this.onRemoveTeamClick = onRemoveTeamClick
    }

    internal lateinit var onTeamDoubleClick: (Team, Int) -> Unit

    fun setOnTeamDoubleClick(onTeamDoubleClick: (Team, Int) -> Unit) {
        this.onTeamDoubleClick = onTeamDoubleClick
    }

    internal lateinit var onTeamLongClick: (Team, Int) -> Unit

    fun setOnTeamLongClick(onTeamLongClick: (Team, Int) -> Unit) {
        this.onTeamLongClick = onTeamLongClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            TEAM_ITEM_VIEW_TYPE -> {
                val view = inflater.inflate(2131558618, parent, false)
                // Look up the child views of the team item; report the first one missing
                var missingId = 2131362433
                val teamName = ViewBindings.findChildViewById(view, 2131362433) as TextView?
                if (teamName != null) {
                    missingId = 2131362537
                    val removeTeam = ViewBindings.findChildViewById(view, 2131362537) as ImageView?
                    if (removeTeam != null) {
                        val layout = view as ConstraintLayout
                        return TeamViewHolder(ItemTeamBinding(layout, teamName, removeTeam))
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            ADD_TEAM_ITEM_VIEW_TYPE -> {
                val view = inflater.inflate(2131558619, parent, false)
                    ?: throw NullPointerException("rootView")
                val layout = view as ConstraintLayout
                return AddTeamViewHolder(Gi(layout, 9, layout))
            }

            else -> throw IllegalStateException("Illegal view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TeamViewHolder -> {
                val team = teams[position]
                team.apply {
                    holder.binding.teamName.text = name
                    // Example: with a starting count of 2, a list of 3 teams shows the icon on
                    // every row, and a list of 2 hides it on every row. Crossing that limit
                    // therefore needs every row rebound.
                    if (teams.size > initialTeamCount) {
                        holder.binding.removeTeam.visibility = View.VISIBLE
                        // Each listener keeps the position from bind time. After an insert or
                        // removal, rows must be rebound so that clicks report current positions.
                        holder.binding.removeTeam.setOnClickListener(
                            TeamRemoveClickListener(this@TeamsAdapter, this, position)
                        )
                    } else {
                        holder.binding.removeTeam.visibility = View.GONE
                    }
                    holder.itemView.setOnClickListener(
                        TeamDoubleClickListener(this@TeamsAdapter, this, position)
                    )
                    holder.itemView.setOnLongClickListener(
                        TeamLongClickListener(this@TeamsAdapter, this, position)
                    )
                }
            }

            is AddTeamViewHolder -> {
                (holder.binding.d as ConstraintLayout).setOnClickListener { onAddTeamClick() }
            }

            else -> throw IllegalStateException("Illegal holder type")
        }
    }

    /**
     * The extra 1 is the add row, so the count is at least 1 even when the list is empty.
     */
    override fun getItemCount() = teams.size + 1
}
