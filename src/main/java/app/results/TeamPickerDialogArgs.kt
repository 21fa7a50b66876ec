/*
 * Navigation directions that open the team picker from the results screen, passing the teams, a
 * title resource, cancelability and an optional dialog context as bundle arguments.
 */
package app.results

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixvinix.alias.infrastructure.dialog.teampicker.TeamPickerDialogContext
import com.ixvinix.alias.pages.teams.Team
import java.io.Serializable

public data class TeamPickerDialogArgs(
    public val teams: Array<Team>,
    public val title: Int,
    public val isCancelable: Boolean,
    public val dialogContext: TeamPickerDialogContext?
) : NavDirections {
    @Suppress("unchecked_cast")
    public override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("title", this.title)
        // This cast holds only when Team implements Parcelable.
        result.putParcelableArray("teams", this.teams as Array<Parcelable>)
        result.putBoolean("isCancelable", this.isCancelable)
        // The bundle type for dialogContext follows the declared type TeamPickerDialogContext. If
        // that type is neither Parcelable nor Serializable the key is left out, and a null
        // dialogContext is stored as null.
        if (Parcelable::class.java.isAssignableFrom(TeamPickerDialogContext::class.java)) {
            result.putParcelable("dialogContext", this.dialogContext as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TeamPickerDialogContext::class.java)) {
            result.putSerializable("dialogContext", this.dialogContext as Serializable?)
        }
        return result
    }

    // Navigation action id
    public override val actionId: Int get() {
        return 2131361876
    }

    public override fun toString(): String {
        return "ActionResultsFragmentToTeamPickerDialog(teams=${teams.contentToString()}, title=${
            title}, isCancelable=${isCancelable}, dialogContext=${dialogContext})"
    }
}
