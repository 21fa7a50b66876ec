/*
 * Runs one of two presenter actions chosen by actionType: 0 marks the game as not started and
 * navigates from the preparation fragment, and any other value marks the condition tutorial
 * completed and hides the condition hint view.
 */
package app.ui4

import app.ui2.GamePresenter
import com.ixvinix.alias.pages.game.gameplay.GameStatus
import com.ixvinix.alias.pages.game.preparation.PreparationFragment
import databinding.PreparationBinding
import android.view.View
import androidx.navigation.ActionOnlyNavDirections

class PreparationSetupAction(val owner: GamePresenter, val actionType: Int): () -> Unit {
    override fun invoke() {
        when(actionType) {
            0 -> with(owner) {
                preferencesStorage.setGameStatus(GameStatus.NOT_STARTED)
                (context as PreparationFragment).navigate(ActionOnlyNavDirections(2131361874))
            }
            else -> with(owner) {
                val pref = preferencesStorage
                val progress = pref.tutorialProgress
                progress.isConditionTutorialCompleted = true
                // The changed progress is assigned back so the update goes through the storage
                // setter.
                pref.tutorialProgress = progress
                ((context as PreparationFragment).binding as PreparationBinding).conditionHintView.visibility = View.GONE
            }
        }
    }
}
