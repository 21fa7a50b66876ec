/*
 * Shows a team list in one of three modes fixed by the constructor's viewType, which is separate
 * from the per-row view type RecyclerView passes around. Mode 0 shows names with game scores, and
 * mode 1 shows totals, using getItemViewType to give the first row a detailed layout. Any other
 * mode shows clickable names. Each mode inflates its layout and requires its child views by id,
 * throwing with the first missing one. teams is lateinit and must be set before the list is
 * counted or bound, and context is dereferenced only in modes 0 and 1, so the no-argument
 * constructor's null context only suits mode 2.
 */
package app.results

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import bindings.TeamScoreBinding
import com.google.android.gms.internal.measurement.Q1_2
import com.ixvinix.alias.R
import com.ixvinix.alias.pages.teams.Team
import com.my.target.PositionClickListener
import scoreboard.TeamDetailHolder
import scoreboard.TeamTotalHolder
import teamdetail.TeamDetailBinding
import teamlist.TeamNameHolder

// viewType: 0 = game scores, 1 = total scores with a detailed first row, otherwise team names
class TeamsAdapter(val context: Context?, val viewType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var teams: List<Team>

    /**
     * No-argument form: mode 2, the name list, with no context.
     */
    constructor() : this(null, 2)

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Switches on the adapter mode; the row type parameter is read only inside mode 1.
        when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.team_score, parent, false)
                // Id reported when a required child view is missing
                var missingId = 2131362433
                val nameView = ViewBindings.findChildViewById(view, 2131362433) as TextView?
                if (nameView != null) {
                    missingId = 2131362560
                    val scoreView = ViewBindings.findChildViewById(view, 2131362560) as TextView?
                    if (scoreView != null) {
                        return TeamScoreHolder(TeamScoreBinding(view as ConstraintLayout, nameView, scoreView, 1))
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                // missingId starts at the score id and becomes the name id only when the name
                // lookup fails, so the first absent view is the one reported.
                var missingId = 2131362560
                // Row types come from getItemViewType: 0 inflates the detailed layout and 1 the
                // total layout; mode 1 produces no other value.
                if (viewType != 0) {
                    if (viewType != 1) {
                        throw IllegalArgumentException("Illegal view type")
                    }
                    val view = inflater.inflate(R.layout.team_total, parent, false)
                    val nameView = ViewBindings.findChildViewById(view, 2131362433) as TextView?
                    if (nameView != null) {
                        val scoreView = ViewBindings.findChildViewById(view, 2131362560) as TextView?
                        if (scoreView != null) {
                            return TeamTotalHolder(TeamScoreBinding(view as ConstraintLayout, nameView, scoreView, 2))
                        }
                    } else {
                        missingId = 2131362433
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                val view = inflater.inflate(R.layout.team_detail, parent, false)
                val nameView = ViewBindings.findChildViewById(view, 2131362433) as TextView?
                if (nameView != null) {
                    val scoreView = ViewBindings.findChildViewById(view, 2131362560) as TextView?
                    if (scoreView != null) {
                        missingId = 2131362564
                        val extraView = ViewBindings.findChildViewById(view, 2131362564) as TextView?
                        if (extraView != null) {
                            missingId = 2131362640
                            // This child must exist, but it is not passed into the binding.
                            if ((ViewBindings.findChildViewById(view, 2131362640) as TextView?) != null) {
                                missingId = 2131362737
                                // Unlike the other children, this one is not cast to TextView.
                                val lastView = ViewBindings.findChildViewById(view, 2131362737)
                                if (lastView != null) {
                                    return TeamDetailHolder(
                                        TeamDetailBinding(view as ConstraintLayout, nameView, scoreView, extraView, lastView, 3))
                                }
                            }
                        }
                    }
                } else {
                    missingId = 2131362433
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.team_name, parent, false)
                val nameView = ViewBindings.findChildViewById(view, 2131362433) as TextView?
                if (nameView == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362433))
                }
                return TeamNameHolder(Q1_2(view as ConstraintLayout, 9, nameView))
            }
        }
    }

    public override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            // Example with three teams: position 0 gets row type 0 (detailed), and positions 1 and
            // 2 get type 1 (total). Other modes keep the default type, which onCreateViewHolder
            // ignores.
            1 -> if (position == 0) 0 else 1
            else -> super.getItemViewType(position)
        }
    }

    public override fun getItemCount(): Int {
        return teams.size
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val team = teams[position]
        when (viewType) {
            0 -> {
                val scoreHolder = holder as TeamScoreHolder
                scoreHolder.binding.name.text = team.name
                // Needs a non-null context; the game score is formatted through the team_score
                // string.
                scoreHolder.binding.score.text = context!!.getString(R.string.team_score, team.gameScore)
            }

            1 -> {
                // The holder class, fixed by the row type at creation, picks the binding, so only
                // the first row takes the detailed branch.
                if (holder is TeamTotalHolder) {
                    holder.binding.name.text = team.name
                    holder.binding.score.text = team.totalScore.toString()
                } else if (holder is TeamDetailHolder) {
                    // Names containing a space may wrap: "Red Fox" splits into two parts and gets
                    // maxLines 2, "Foxes" gets 1, and a trailing space also yields two parts.
                    val binding = holder.binding
                    (binding.name as TextView).maxLines = if (team.name.split(" ").size != 1) 2 else 1
                    (binding.name as TextView).text = team.name
                    (binding.score as TextView).text = team.totalScore.toString()
                    // The plural form is picked by totalScore.
                    val rounds: String = context!!.resources.getQuantityString(R.plurals.round, team.totalScore)
                    (binding.extra as TextView).text = rounds
                }
            }

            else -> {
                val nameHolder = holder as TeamNameHolder
                (nameHolder.binding.d as TextView).text = team.name
                // The listener receives this adapter and the position captured at bind time.
                nameHolder.itemView.setOnClickListener(PositionClickListener(this, position, 1))
            }
        }
    }
}
