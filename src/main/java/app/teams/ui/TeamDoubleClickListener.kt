/*
 * Forwards a double click on a team row to the adapter, with the team and position bound to that
 * row.
 */
package app.teams.ui

import app.ui3.DoubleClickListener
import com.ixvinix.alias.pages.teams.Team

class TeamDoubleClickListener(
    private val adapter: TeamsAdapter,
    private val team: Team,
    private val position: Int
) : DoubleClickListener() {
    override fun onDoubleClick() {
        adapter.onTeamDoubleClick(team, position)
    }
}
