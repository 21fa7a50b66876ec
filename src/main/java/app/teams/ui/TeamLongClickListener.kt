/*
 * Reports a long press on a team row to the adapter and returns true, so the press counts as
 * consumed.
 */
package app.teams.ui

import android.view.View
import com.ixvinix.alias.pages.teams.Team

class TeamLongClickListener(
    private val adapter: TeamsAdapter,
    private val team: Team,
    private val position: Int
) : View.OnLongClickListener {
    override fun onLongClick(view: View) = true.also {
        adapter.onTeamLongClick(team, position)
    }
}
