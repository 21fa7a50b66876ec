/*
 * Forwards a tap on a team row's remove icon to the adapter, with that row's team and position.
 */
package app.teams.ui

import android.view.View
import com.ixvinix.alias.pages.teams.Team

class TeamRemoveClickListener(
    private val adapter: TeamsAdapter,
    private val team: Team,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onRemoveTeamClick(team, position)
    }
}
