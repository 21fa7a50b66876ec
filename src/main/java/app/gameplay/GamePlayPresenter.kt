/*
 * Runs one team's turn in the word round. It restores settings, teams, round and game info from
 * AliasPreferences and rebuilds the score by replaying the completed words. It pushes score, timer
 * and word text to the fragment through the f calls of five lazily created D_2 values. Time
 * arrives through updateRemainingDuration, which fires scheduled sound callbacks as their
 * thresholds are reached. A guess either draws the next word or, in LAST_WORD status, saves and
 * opens round results. Pause, onPause and onDestroy route through pauseGame and saveState, so
 * unused words and game info persist.
 */
package app.gameplay

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.CountDownTimer
import android.view.WindowManager

import androidx.lifecycle.D_2
import androidx.navigation.ActionOnlyNavDirections

import com.ixvinix.alias.R
import com.ixvinix.alias.pages.game.GameInfo
import com.ixvinix.alias.pages.game.GameWord
import com.ixvinix.alias.pages.game.RoundInfo
import com.ixvinix.alias.pages.game.gameplay.GamePlayFragment
import com.ixvinix.alias.pages.game.gameplay.GameStatus
import com.ixvinix.alias.pages.game.gameplay.GameStatus.IN_PROGRESS
import com.ixvinix.alias.pages.game.gameplay.GameStatus.LAST_WORD
import com.ixvinix.alias.pages.game.gameplay.GameStatus.NOT_STARTED
import com.ixvinix.alias.pages.game.gameplay.GameStatus.PAUSE
import com.ixvinix.alias.pages.game.gameplay.GameStatus.RESULTS
import com.ixvinix.alias.pages.gamesettings.condition.Condition
import com.ixvinix.alias.pages.teams.Team

import analytics.AnalyticManager
import helpers.SoundPlayer
import helpers.WordPool
import presentation.BasePresenter
import scheduling.TimerCallbacks
import app.scoring.WordTally
import sound.SoundVolume
import app.alias.storage.AliasPreferences

import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * Presenter for the [GamePlayFragment], responsible for managing the core gameplay logic:
 * round timing, word display, score tracking, sounds, and the gameplay tutorial.
 *
 * @property wordPool word source.
 * @property preferences app preferences.
 * @property soundPlayer handles sound loading and playback.
 * @property timerCallbacks callbacks that run once the remaining time reaches a set value.
 */
class GamePlayPresenter(
    analyticManager: AnalyticManager,
    gamePlayView: GamePlayFragment,
    context: Context,
    val wordPool: WordPool,
    val preferences: AliasPreferences,
    val soundPlayer: SoundPlayer,
    val timerCallbacks: TimerCallbacks
) : BasePresenter(analyticManager, gamePlayView) {

    /**
     * Full-scale value of the timer progress bar, read from a resource.
     */
    val maxTime: Int = context.resources.getInteger(R.integer.timer_max_progress)
    val gameConfig: GameConfig
    var status: GameStatus
    val teams: List<Team>
    val round: RoundInfo
    val gameInfo: GameInfo
    val score: WordTally

    var timer: CountDownTimer? = null
    /**
     * Set once results are saved, so onDestroy does not save again.
     */
    var gameFinished = false
    var answerLocked = false

    val scoreOneText = lazy { D_2<String>() }
    val scoreTwoText = lazy { D_2<String>() }
    val timerText = lazy { D_2<String>() }
    val timerProgress = lazy { D_2<Int>() }
    val wordText = lazy { D_2<String>() }

    init {
        val settings = preferences.getGameSettings()
        gameConfig = GameConfig(settings)
        status = preferences.getGameStatus()
        teams = preferences.getTeams()
        round = preferences.getRoundInfo()
        gameInfo = preferences.getGameInfo()
        val game = round.game
        val completedWords = gameInfo.completedWords
        // Replays each completed word so a restored game shows the same totals as before.
        score = WordTally(game).apply {
            for (word in completedWords) {
                recordGuess(word)
            }
        }

        // Schedule countdown callbacks at 3500, 2500 and 1500 ms of remaining time
        for (timeLimit in 3500L downTo 1000L step 1000L) {
            // Only thresholds still ahead are scheduled: with 3000 ms left, 2500 and 1500 get
            // alerts and 3500 does not.
            if (gameInfo.remainingDuration > timeLimit) {
                timerCallbacks.map[timeLimit] = { playSound(R.raw.alert, 1) }
            }
        }
        if (gameInfo.remainingDuration > 550L) {
            timerCallbacks.map[550L] = { playSound(R.raw.timer_start, 1) }
        }
    }

    /**
     * Because the map iterates from the largest key, this pops every callback whose threshold is
     * at or above the remaining time. With 2400 ms and keys 2500, 1500 and 550, only 2500 fires,
     * and 1500 stops the loop. Callbacks run after iteration so they cannot disturb the iterator.
     */
    fun updateRemainingDuration(remainingDuration: Long) {
        gameInfo.remainingDuration = remainingDuration
        val map = timerCallbacks.map
        val toRemove = mutableListOf<() -> Unit>()
        val iterator = map.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.key < remainingDuration) break
            toRemove.add(entry.value)
            iterator.remove()
        }
        toRemove.forEach { it() }
        updateTimerText()
    }

    /**
     * Pushes the elapsed share of the bar. If maxTime were 100, with 45000 of 60000 ms left,
     * progress is 75 and 25 is pushed.
     */
    fun updateTimerProgress() {
        updateTimerText()
        val progress =
            (maxTime * (gameInfo.remainingDuration.toDouble() / gameConfig.durationMillis)).toInt()
        timerProgress.value.f(maxTime - progress)
    }

    fun showNextWord() {
        // A word still pending in gameInfo, for example after a restore, is shown again instead of
        // drawing a new one.
        val gameWord = gameInfo.currentGameWord ?: run {
            if (wordPool.list.isEmpty()) {
                val wordPreferences = wordPool.preferences
                wordPool.loadCategoryWords(
                    wordPreferences.getCategory(),
                    wordPreferences.getGameSettings().languageDescriptor
                )
            }
            // Picks and removes a random word so it is not drawn twice. The category load must
            // yield at least one word, since nextInt(0) throws.
            val word: String = wordPool.list.removeAt(Random().nextInt(wordPool.list.size))
            GameWord(word)
        }
        gameInfo.currentGameWord = gameWord
        wordText.value.f(gameWord.word)
    }

    fun updateTimerText() {
        val remainingMillis = gameInfo.remainingDuration
        // toSeconds truncates: 75400 ms gives 75 s, shown as "01:15".
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis)
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        timerText.value.f(
            String.format(
                "%02d:%02d",
                minutes,
                seconds
            )
        )
    }

    override fun loadSounds() {
        // Creates a fresh pool that plays at most two streams at once; onDestroy releases it.
        soundPlayer.soundPool =
            SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
                ).build()
        soundPlayer.putValue(R.raw.alert, SoundVolume.LOUD)
        soundPlayer.putValue(R.raw.win, SoundVolume.LOUD)

        soundPlayer.putValue(R.raw.correct, SoundVolume.DEFAULT)
        soundPlayer.putValue(R.raw.wrong, SoundVolume.DEFAULT)
        soundPlayer.putValue(R.raw.skip, SoundVolume.DEFAULT)
        soundPlayer.putValue(R.raw.timer_start, SoundVolume.LOUD)
    }

    /**
     * round.game indexes the team list. NOT_STARTED, IN_PROGRESS and PAUSE refresh the timer, and
     * LAST_WORD shows the pending word. Any other status, such as RESULTS, throws.
     */
    override fun bindView() = (presenterView as GamePlayFragment).run {
        val game = round.game
        val teamNameText = teams[game].name

        setTeamName(teamNameText)
        setOnStartButtonClickListener { timer?.start() }
        setOnPauseButtonClickListener { pauseGame(true) }

        gameAreaView.wordListener = { onWordGuessed() }
        gameAreaView.resultListener = { playSound(R.raw.win, 1) }
        gameAreaView.observeLifeCycle()

        when (status) {
            NOT_STARTED -> {
                updateTimerProgress()
                setTitleText(R.string.presents)

                if (!preferences.getTutorialProgress().isGamePlayTutorialCompleted) {
                    // pauseGame acts only in IN_PROGRESS, so this callback matters only if the
                    // game has started when the tutorial closes.
                    showGamePlayTutorial { pauseGame(false) }
                }
            }

            IN_PROGRESS, PAUSE -> {
                updateTimerProgress()
                setTitleText(R.string.get_ready)
            }

            LAST_WORD -> {
                showNextWord()
                resetState()
            }

            else -> throw IllegalStateException("Illegal game status for start game play $status")
        }

        // The condition explanation appears before the icon only while it has not been shown;
        // otherwise only the icon appears.
        gameInfo.condition?.also { condition ->
            if (gameInfo.isConditionInfoAlreadyShown) {
                showCondition(condition)
            } else {
                showConditionInfo(condition) { showCondition(condition) }
            }
        }

        // The first score is the team's hits and the second the unguessed count.
        scoreOneText.value.f(score.teamHits.toString())
        scoreTwoText.value.f(score.unguessedCount.toString())

        registerCallback { pauseGame(true) }
    }

    fun showCondition(condition: Condition) = (presenterView as GamePlayFragment).run {
        // Resolves the icon by name at runtime; Resources.getIdentifier returns 0 when no such
        // drawable exists.
        val conditionIconId = resources.getIdentifier(
            condition.iconResourceName,
            "drawable",
            requireContext().packageName
        )
        setConditionImage(conditionIconId)
        // Tapping the icon reopens the explanation with a no-op completion.
        setOnConditionImageClickListener { showConditionInfo(condition) {} }
    }

    fun pauseGame(showAlert: Boolean) {
        // Repeated calls, or calls before the game starts, do nothing, so the alert cannot sound
        // twice.
        if (status != IN_PROGRESS) return

        status = PAUSE
        (presenterView as GamePlayFragment).apply {
            timerView.progressAnimator?.cancel()
            timer?.cancel()
            setTitleText(R.string.get_ready)
            showStartButton()
            hidePauseButton()
            gameAreaView.resetWordSwipe()
            // Lets the screen turn off again while the game is paused.
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        if (showAlert) playSound(R.raw.alert, 1)
    }

    fun playSound(soundResId: Int, priority: Int) {
        // Sounds obey the game setting. Playback uses the same volume on both channels, no loop
        // and rate 1.
        if (!gameConfig.soundEnabled) return

        val sound = soundPlayer.sounds[soundResId]
        val volume = sound.volume.value
        soundPlayer.soundPool?.play(sound.soundId, volume, volume, priority, 0, 1f)
    }

    fun onWordGuessed() {
        val word = gameInfo.currentGameWord
        // A word must be on display; the !! throws if none is.
        score.recordGuess(word!!)
        scoreOneText.value.f(score.teamHits.toString())
        scoreTwoText.value.f(score.unguessedCount.toString())
        gameInfo.processGameWord()
        // Guessing the last word ends the turn: the status is saved as RESULTS before navigating,
        // and gameFinished stops onDestroy from overwriting it.
        if (status == LAST_WORD) {
            status = RESULTS
            saveState()
            gameFinished = true
            (presenterView as GamePlayFragment).navigate(ActionOnlyNavDirections(R.id.action_game_play_to_round_results))
        } else {
            showNextWord()
            answerLocked = false
        }
    }

    fun saveState() {
        val wordPreferences = wordPool.preferences
        val category = wordPreferences.getCategory()
        val language = wordPreferences.getGameSettings().languageDescriptor
        val wordRepository = wordPool.list
        // Stores the words not yet drawn under a key built from category and language, then the
        // game info and status.
        wordPreferences.sharedPreferences.edit().putString(
            AliasPreferences.buildKey(
                "com.ixvinix.alias.availableCategoryWords",
                category,
                language
            ), wordPreferences.gson.f(wordRepository)
        ).apply()
        preferences.setGameInfo(gameInfo)
        preferences.setGameStatus(status)
    }

    override fun onPause() {
        // Pauses without the alert sound.
        pauseGame(showAlert = false)
    }

    override fun onDestroy() {
        if (!gameFinished) saveState()
        // The !! requires loadSounds to have run; the pool is released and cleared so playSound
        // skips it afterwards.
        soundPlayer.soundPool!!.release()
        soundPlayer.soundPool = null
    }
}
