/*
 * Lists the round's completed words as rows with a checkbox and a label, and reports each user
 * toggle through onStatusChange. gameWords, teams and onStatusChange are lateinit, so all three
 * must be assigned before the RecyclerView counts or binds rows; ResultsPresenter.onViewBound sets
 * them. Each toggle arrives through a GameWordCheckListener created on every bind.
 */
package app.results

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ixvinix.alias.R
import com.ixvinix.alias.pages.game.GameWord
import com.ixvinix.alias.pages.teams.Team
import gameplay.GamePlayBinding

class GameWordsAdapter(val context: Context) : RecyclerView.Adapter<GameWordHolder>() {
    lateinit var gameWords: List<GameWord>
    lateinit var teams: List<Team>
    lateinit var onStatusChange: (GameWord, Int, Boolean) -> Unit

    public override fun getItemCount(): Int {
        return gameWords.size
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameWordHolder {
        val view = LayoutInflater.from(parent.getContext()).inflate(2131558611, parent, false)
        // Id reported when a required child view is missing
        var missingId = 2131362129
        val checkBox = ViewBindings.findChildViewById(view, 2131362129) as CheckBox?
        if (checkBox != null) {
            missingId = 2131362741
            val wordText = ViewBindings.findChildViewById(view, 2131362741) as TextView?
            if (wordText != null) {
                val binding = GamePlayBinding(18, view as ConstraintLayout, checkBox, wordText)
                return GameWordHolder(binding)
            }
        }
        // The message names whichever lookup failed first: the checkbox if it is absent, otherwise
        // the word text.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    public override fun onBindViewHolder(holder: GameWordHolder, position: Int) {
        // Non-common words show the bare word. Guessed common words show the word with the
        // guessing team's name, which needs guessedTeamPosition to be a valid index into teams.
        // Unguessed common words use the other template.
        val gameWord = gameWords[position]
        (holder.binding.wordText as TextView).text =
            if (!gameWord.isCommon) gameWord.word
            else if (gameWord.isGuessed) context.getString(
                R.string.guessed_word_team,
                gameWord.word,
                teams[gameWord.guessedTeamPosition!!].name
            )
            else context.getString(R.string.guessed_common_word, gameWord.word)
        val checkBox = holder.binding.checkBox as CheckBox
        // The old listener is removed first; on a recycled row, setting isChecked would otherwise
        // fire the previous row's listener and change a score for a word the user never touched.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = gameWord.isGuessed
        checkBox.setOnCheckedChangeListener(GameWordCheckListener(this, gameWord, position))
    }
}
