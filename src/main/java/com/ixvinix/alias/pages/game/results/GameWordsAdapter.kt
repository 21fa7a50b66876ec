/*
 * Lists the words of a round, each with a guess checkbox that reports changes through a callback.
 * initialize stores the words, the teams and the callback, then redraws all rows. updateGameWord
 * redraws a single row.
 */
package com.ixvinix.alias.pages.game.results

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvinix.alias.R
import com.ixvinix.alias.databinding.ResultsGameWordsListItemBinding
import com.ixvinix.alias.pages.game.GameWord
import com.ixvinix.alias.pages.teams.Team

class GameWordsAdapter(private val context: Context) : RecyclerView.Adapter<GameWordsAdapter.ViewHolder>() {
    private lateinit var gameWords: List<GameWord>
    private lateinit var teams: List<Team>
    private lateinit var onGameWordStatusChange: (GameWord, Int, Boolean) -> Unit

    fun initialize(
        gameWords: List<GameWord>,
        teams: List<Team>,
        onGameWordStatusChange: (GameWord, Int, Boolean) -> Unit
    ) {
        this.gameWords = gameWords
        this.teams = teams
        this.onGameWordStatusChange = onGameWordStatusChange
        notifyDataSetChanged()
    }

    /**
     * This only redraws the row from the GameWord already held at that position.
     */
    fun updateGameWord(position: Int) {
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        return gameWords.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ResultsGameWordsListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val gameWord = gameWords[position]
        holder.binding.word.text = composeGameWordText(gameWord)
        // The old listener is removed first. Otherwise setting isChecked on a recycled row would
        // fire the callback for the word it showed before.
        holder.binding.guess.setOnCheckedChangeListener(null)
        holder.binding.guess.isChecked = gameWord.isGuess
        holder.binding.guess.setOnCheckedChangeListener { _, isChecked ->
            onGameWordStatusChange.invoke(gameWord, position, isChecked)
        }
    }

    /**
     * A guessed common word adds the guessing team's name. An unguessed common word uses its own
     * string. Every other word is shown bare.
     */
    private fun composeGameWordText(word: GameWord): String = if (word.isCommon) {
        if (word.isGuess) {
            // Each guessed common word needs guessedTeamPosition set to a valid index in teams, or
            // this throws.
            val teamName = teams.get(word.guessedTeamPosition!!).name
            context.getString(R.string.results_common_word_guessed_text, word.word, teamName)
        } else {
            context.getString(R.string.results_common_word_not_guessed_text, word.word)
        }
    } else {
        word.word
    }

    class ViewHolder(val binding: ResultsGameWordsListItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
