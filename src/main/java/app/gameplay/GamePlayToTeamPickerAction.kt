/*
 * Describes navigation from the gameplay screen to the team-picker dialog, carrying a title
 * resource, an optional dialog context, a cancelable flag and the teams to choose from. The
 * navigation component reads actionId and arguments; arguments builds a new Bundle on every
 * access, and its keys are the names under which the dialog receives these values.
 */
package app.gameplay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixvinix.alias.R
import com.ixvinix.alias.infrastructure.dialog.teampicker.TeamPickerDialogContext
import com.ixvinix.alias.pages.teams.Team
import java.io.Serializable

class GamePlayToTeamPickerAction(
    title: Int,
    dialogContext: TeamPickerDialogContext?,
    isCancelable: Boolean,
    teams: Array<Team>,
) : NavDirections {

    val title: Int

    val dialogContext: TeamPickerDialogContext?

    val isCancelable: Boolean

    val teams: Array<Team>

    init {
        this.title = title
        this.dialogContext = dialogContext
        this.isCancelable = isCancelable
        this.teams = teams
    }

    override val actionId: Int get() = R.id.action_gamePlayFragment_to_teamPickerDialog

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("isCancelable", isCancelable)
        result.putInt("title", title)
        result.putParcelableArray("teams", teams)
        // The context is stored as Parcelable or Serializable, depending on which interface its
        // class implements; if it implements neither, no dialogContext key is written.
        if (Parcelable::class.java.isAssignableFrom(TeamPickerDialogContext::class.java)) {
            result.putParcelable("dialogContext", dialogContext as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TeamPickerDialogContext::class.java)) {
            result.putSerializable("dialogContext", dialogContext as Serializable?)
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GamePlayToTeamPickerAction) return false
        if (teams != other.teams) return false
        if (isCancelable != other.isCancelable) return false
        if (title != other.title) return false
        if (dialogContext != other.dialogContext) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash mixes the array contents, the Boolean codes 1231 and 1237 (the values
        // Boolean.hashCode uses) and the title with the usual multiplier of 31; a null context
        // adds 0.
        var result = this.teams.contentHashCode()
        result = 31 * result + (if (isCancelable) 1231 else 1237)
        result = 31 * result + title
        result = 31 * result + if (dialogContext != null) dialogContext.hashCode() else 0
        return result
    }

    override fun toString(): String {
        // The text names the navigation action, not this class.
        return "ActionGamePlayFragmentToTeamPickerDialog(teams=" + teams.contentToString() + ", isCancelable=" + isCancelable + ", title=" + title + ", dialogContext=" + dialogContext + ")"
    }

}
