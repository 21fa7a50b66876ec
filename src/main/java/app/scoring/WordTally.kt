/*
 * Tallies one team's words. recordGuess adds each word either to the unguessed count or, when the
 * word was guessed by the team whose position equals status, to teamHits. fromConfig builds a
 * starting tally from a config object's flags.
 */
package app.scoring

import com.google.android.gms.ads.internal.client.zzq
import com.ixvinix.alias.pages.game.GameWord

/**
 * Counts unguessed words and the words guessed by the team at position [status].
 */
class WordTally {

    @JvmField
    var status = 0
    @JvmField
    var unguessedCount = 0
    @JvmField
    var teamHits = 0

    constructor()

    constructor(status: Int, unguessedCount: Int, teamHits: Int) {
        this.status = status
        this.unguessedCount = unguessedCount
        this.teamHits = teamHits
    }

    /**
     * Takes teamHits before unguessedCount, the reverse of the three-argument constructor, so
     * callers must pass arguments in this order.
     */
    constructor(status: Int, teamHits: Int, unguessedCount: Int, flag: Boolean) {
        this.status = status
        this.teamHits = teamHits
        this.unguessedCount = unguessedCount
    }

    // Leaves every count at zero.
    constructor(@Suppress("UNUSED_PARAMETER") value: Int)

    /**
     * A word guessed by any other team changes neither count.
     */
    fun recordGuess(gameWord: GameWord) {
        if (!gameWord.isGuessed) {
            unguessedCount++
        } else if (gameWord.guessedTeamPosition == status) {
            teamHits++
        }
    }

    fun isComplete(): Boolean = status == 3

    companion object {
        @JvmStatic
        fun fromConfig(config: zzq): WordTally {
            // The flags are tested in order and the first true one wins, so with both config.e and
            // config.j set the status is 3. Only the last branch copies counts from the config.
            return when {
                config.e -> WordTally(3, 0, 0)
                config.j -> WordTally(2, 0, 0)
                config.i -> WordTally(0, 0, 0)
                else -> WordTally(1, config.g, config.d)
            }
        }
    }
}
