/*
 * Runs the action for one menu button, chosen by kind. GamePresenter pairs 0 with continue, 1 with
 * new game, 2 with settings and 3 with the language button. Every branch navigates through the
 * presenter's MenuFragment view, so the presenter has to be the menu kind.
 */
package app.ui2

import androidx.navigation.ActionOnlyNavDirections
import com.ixvinix.alias.R
import com.ixvinix.alias.pages.game.gameplay.GameStatus
import com.ixvinix.alias.pages.menu.MenuFragment

class MenuActionHandler(val presenter: GamePresenter, val kind: Int) : () -> Unit {
    override fun invoke() {
        when(kind) {
            0 ->
                // The saved game status decides which screen the game resumes on
                when (presenter.preferencesStorage.getGameStatus().ordinal) {
                    1 -> (presenter.view as MenuFragment).navigate(ActionOnlyNavDirections(R.id.action_menu_to_gamePlay))

                    6 -> (presenter.view as MenuFragment).navigate(ActionOnlyNavDirections(R.id.action_menu_to_roundResult))

                    7 -> (presenter.view as MenuFragment).navigate(ActionOnlyNavDirections(R.id.action_menu_to_gameResults))

                    else -> (presenter.view as MenuFragment).navigate(ActionOnlyNavDirections(R.id.action_menu_to_preparation))
                }

            1 ->
                if (presenter.preferencesStorage.getGameStatus() != GameStatus.GAME_NOT_DEFINED) {
                    (presenter.view as MenuFragment).navigate(
                        ActionMenuToConfirmationDialogArgs(
                            title = 2131951954,
                            message = 2131951953,
                            confirmText = android.R.string.ok,
                            refuseText = android.R.string.cancel,
                            null
                        )
                    )
                } else {
                    presenter.preferencesStorage.clearSession()
                    (presenter.view as MenuFragment).navigate(ActionOnlyNavDirections(2131361866))
                }

            2 ->
                (presenter.view as MenuFragment).navigate(ActionOnlyNavDirections(R.id.action_menu_to_settings))

            else ->
                (presenter.view as MenuFragment).navigate(
                    ActionMenuToLanguagePickerDialogArgs(2131951879, null)
                )
        }
    }
}
