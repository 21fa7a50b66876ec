/*
 * Runs one team's turn: the countdown, drawing words, guess and miss decisions, timed sounds and
 * tutorials. Turn state lives in GameInfo, which PreferencesStorage saves and restores. The
 * constructor restores or creates GameInfo, rebuilds the word counter and schedules timed sounds.
 * start() then redraws the screen for the current GameStatus. startGame runs a CountDownTimer
 * whose ticks write the remaining time into GameInfo and fire TimeSoundManager; when it finishes,
 * the game enters last-word mode. composeGameWord records a decision, and processGameWord advances
 * GameInfo, drawing the next word or opening results once the status is COMPLETED. stop() saves
 * unless that navigation already saved, then releases the sound pool.
 */
package com.ixvinix.alias.pages.game.gameplay;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.WindowManager;

import com.google.inject.Inject;
import com.ixvinix.alias.R;
import com.ixvinix.alias.infrastructure.analytic.TrackManager;
import com.ixvinix.alias.infrastructure.common.DurationFormatter;
import com.ixvinix.alias.infrastructure.dialog.teampicker.TeamPickerService;
import com.ixvinix.alias.infrastructure.presenter.PagePresenter;
import com.ixvinix.alias.infrastructure.sound.SoundDescriptor;
import com.ixvinix.alias.infrastructure.sound.SoundManager;
import com.ixvinix.alias.navigation.PageNavigator;
import com.ixvinix.alias.pages.game.AvailableCategoryWordsManager;
import com.ixvinix.alias.pages.game.GameInfo;
import com.ixvinix.alias.pages.game.GameWord;
import com.ixvinix.alias.pages.gamesettings.GameSettings;
import com.ixvinix.alias.pages.gamesettings.condition.Condition;
import com.ixvinix.alias.pages.tutorial.GameTutorialProgress;
import com.ixvinix.alias.storage.PreferencesStorage;

import org.joda.time.Duration;

public class GamePlayPresenter extends PagePresenter<GamePlayView> {

    /**
     * Tick interval in milliseconds: remaining time, the time text and sound checks refresh four
     * times a second.
     */
    private static final int TIMER_DOWN_INTERVAL = 250;

    /**
     * Remaining time in ms at which the countdown ticks begin; the loop in
     * initializeTimeSoundManager schedules ticks at 3500, 2500 and 1500.
     */
    private static final long START_COUNTDOWN_TIME = 3500L;

    /**
     * 3500 + 7350 = 10850 ms of remaining time, when the alarm sound is scheduled.
     */
    private static final long ALARM_TIME = START_COUNTDOWN_TIME + 7350L;

    /**
     * 3500 - 2950 = 550 ms of remaining time, when the time-is-over sound is scheduled.
     */
    private static final long TIME_IS_OVER_ALARM_TIME = START_COUNTDOWN_TIME - 2950L;

    private final AvailableCategoryWordsManager availableCategoryWordsManager;
    private final PreferencesStorage preferencesStorage;
    private final DurationFormatter durationFormatter;
    private final TeamPickerService teamPickerService;
    private final SoundManager soundManager;
    private final TimeSoundManager timeSoundManager;

    private CountDownTimer countDownTimer;
    private GameInfo gameInfo;
    private TeamGameWordsStatusCounter teamGameWordsStatusCounter;
    private GamePlaySettings gamePlaySettings;
    /**
     * Set once navigateToResults has saved, so stop() does not save a second time.
     */
    private boolean isGameSaved;

    @Inject
    public GamePlayPresenter(
            PageNavigator navigator,
            TrackManager trackManager,
            AvailableCategoryWordsManager availableCategoryWordsManager,
            PreferencesStorage preferencesStorage,
            DurationFormatter durationFormatter,
            TeamPickerService teamPickerService,
            SoundManager soundManager,
            TimeSoundManager timeSoundManager) {
        super (navigator, trackManager);
        this.availableCategoryWordsManager = availableCategoryWordsManager;
        this.preferencesStorage = preferencesStorage;
        this.durationFormatter = durationFormatter;
        this.teamPickerService = teamPickerService;
        this.soundManager = soundManager;
        this.timeSoundManager = timeSoundManager;

        initializeFields();
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    private void initializeFields() {
        GameSettings gameSettings = preferencesStorage.getGameSettings();
        gamePlaySettings = new GamePlaySettings(gameSettings);
        // A saved GameInfo resumes an interrupted turn; null means a new turn built from the
        // teams, round info and full duration.
        gameInfo = preferencesStorage.getGameInfo();
        if (gameInfo == null) {
            gameInfo = new GameInfo(
                    preferencesStorage.getTeams(),
                    preferencesStorage.getRoundInfo(),
                    gamePlaySettings.getGameDuration(),
                    preferencesStorage);
        }
        // Rebuilt from the already completed words, so a resumed turn shows the same guessed and
        // missed counts as before.
        teamGameWordsStatusCounter = new TeamGameWordsStatusCounter(gameInfo.getCurrentTeamPosition(), gameInfo.getCompletedWords());
        // The sound schedule depends on the restored remaining duration, so it must run after
        // gameInfo is set.
        initializeTimeSoundManager();
    }

    @Override
    public void start() {
        GameStatus gameStatus = gameInfo.getCurrentGameStatus();

        // NOT_STARTED and IN_PROGRESS only show the time and a start or continue button, since the
        // timer starts in startGame; LAST_WORD and STEALING redisplay the saved or a new word; any
        // other status, such as COMPLETED, throws.
        switch (gameStatus) {
            case NOT_STARTED:
                updateDurationView();
                getView().setStartButtonText(R.string.game_play_start);
                showGameTutorialIfNeeded();
                break;
            case IN_PROGRESS:
                updateDurationView();
                getView().setStartButtonText(R.string.game_play_continue);
                break;
            case LAST_WORD:
                updateGameWord();
                getView().showLastWordInterface();
                break;
            case STEALING:
                updateGameWord();
                getView().showStealingInterface();
                showStealingTutorialIfNeeded();
                break;

            default:
                throw new IllegalStateException ("Illegal game status for start game play");
            }
        Condition condition = gameInfo.getCondition();
        if (condition != null) {
            // Once the condition info has been shown, only the condition is displayed; otherwise
            // the info view appears.
            if (gameInfo.isConditionInfoAlreadyShowing()) {
                getView().showCondition(condition);
            } else {
                getView().showConditionInfo(condition);
            }
        }
        getView().updateGameWordsStatusCounter(teamGameWordsStatusCounter);
        // The sound pool is created on every start and released in stop, so these two calls must
        // stay paired.
        initializeSoundManager();
    }

    @Override
    public void pause() {
        pauseGame();
    }

    @Override
    public void stop() {
        if (!isGameSaved) {
            saveGame();
        }
        releaseSoundPool();
    }

    private void startTimer() {
        // The timer runs for the remaining time, not the full duration, so a resumed turn
        // continues from where it was paused.
        long remainingDurationMillis = gameInfo.getRemainingDuration().getMillis();
        getView().startProgressBarAnimation(remainingDurationMillis);
        countDownTimer = new CountDownTimer(remainingDurationMillis, TIMER_DOWN_INTERVAL) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick stores the remaining time in gameInfo, which is what pause and
                // saveGame keep.
                updateRemainingDuration (new Duration (millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Zero is reported explicitly because the last onTick can arrive above zero; any
                // sound still scheduled then fires.
                updateRemainingDuration (new Duration(0L));
                gameInfo.enableLastWordMode(gamePlaySettings.isCommonLastWordEnabled());
                getView().showLastWordInterface();
            }
        };
        countDownTimer.start();
    }

    private void stopTimer() {
        getView().stopProgressBarAnimation();
        // countDownTimer is still null if startGame never ran in this presenter.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void updateRemainingDuration (Duration remainingDuration) {
        gameInfo.setRemainingDuration(remainingDuration);
        timeSoundManager.processTimeTick(remainingDuration);
        updateTimeView();
    }

    private void updateDurationView () {
        updateTimeView();
        updateProgressView();
    }

    private void updateTimeView() {
        Duration remainingDuration = gameInfo.getRemainingDuration();
        String durationText = durationFormatter.format(remainingDuration);
        getView().updateTimeView (durationText);
    }

    private void updateProgressView () {
        Duration fullGameDuration = gamePlaySettings.getGameDuration();
        Duration remainingDuration = gameInfo.getRemainingDuration();

        int max =  getView().getDurationProgressBarMax();

        // Progress counts elapsed time on the bar's scale. Example: full 60000 ms, remaining 45000
        // ms, max 1000 gives 1000 - 750 = 250.
        int progress = max - (int) (remainingDuration.getMillis() / (double) fullGameDuration.getMillis() * max);
        getView().updateProgressView(progress);
    }

    void startGame() {
        // The status must be set first because updateGameWord picks the word source by status.
        gameInfo.setCurrentGameStatus(GameStatus.IN_PROGRESS);
        getView().showGamePlayInterface();
        updateGameWord();
        startTimer();
        ((Activity) getView().getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void updateGameWord() {
        GameStatus gameStatus = gameInfo.getCurrentGameStatus();
        GameWord gameWord;
        switch (gameStatus) {
            // During the normal turn every call draws a fresh word.
            case IN_PROGRESS:
                gameWord = new GameWord (availableCategoryWordsManager.getAvailableCategoryGameWord());
                break;
            // In last-word mode the word already on screen is kept.
            case LAST_WORD:
                gameWord = gameInfo.getCurrentGameWord();
                break;
            case STEALING:
                // In stealing mode a saved word survives a restart; only when none is saved is a
                // new word drawn, marked common by the second argument and counted against the
                // available common words.
                GameWord savedGameWord = gameInfo.getCurrentGameWord();
                if (savedGameWord == null) {
                    gameWord = new GameWord(availableCategoryWordsManager.getAvailableCategoryGameWord(), true);
                    gameInfo.decreaseAvailableCommonGameWordsCount();
                } else {
                    gameWord = savedGameWord;
                }
                break;
            default:
                throw new IllegalStateException ("Illegal game status for update game word");
        }
        // Stored in gameInfo so composeGameWord can read it and a saved game restores it.
        gameInfo.setCurrentGameWord(gameWord);
        getView().updateGameWord (gameWord.getWord());
    }

    void pauseGame() {
        // Only IN_PROGRESS has a running timer and the keep-screen-on flag set, so other states
        // need nothing undone.
        if (getGameInfo().getCurrentGameStatus() == GameStatus.IN_PROGRESS) {
            stopTimer();
            getView().hideGamePlayInterface();
            ((Activity) getView().getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private void saveGame() {
        // The remaining words and the game state are saved together so a resumed game draws from
        // the matching word list.
        availableCategoryWordsManager.saveAvailableCategoryWords();

        preferencesStorage.setGameInfo(gameInfo);
    }

    void composeGameWord(boolean guess) {
        // Input stays blocked until the decision is processed; for a common word this lasts until
        // the team picker callback runs.
        getView().blockGameWordDecision();
        GameWord gameWord = gameInfo.getCurrentGameWord();
        // A guessed common word is credited to the team the user picks, stored as that team's
        // index in the list; a normal guess goes to the current team; a miss leaves the guessed
        // position unset.
        if (guess && gameWord.isCommon()) {
            teamPickerService.selectTeam(
                    R.string.team_picker_service_choose_guessed_team_title,
                    gameInfo.getTeams(),
                    guessedTeam -> {
                        gameWord.setGuessedTeamPosition(gameInfo.getTeams().indexOf(guessedTeam));
                        processGameWord();
                    });
        } else {
            if (guess) {
                gameWord.setGuessedTeamPosition(gameInfo.getCurrentTeamPosition());
            }
            processGameWord();
        }
    }

    private void processGameWord() {
        // The counter is updated before gameInfo.processGameWord, which may change the status.
        updateGameWordsCount (gameInfo.getCurrentGameWord());
        gameInfo.processGameWord();
        GameStatus gameStatus = gameInfo.getCurrentGameStatus();
        // When the game is COMPLETED, no new word is drawn and decisions stay blocked while the
        // results page opens.
        if (gameStatus == GameStatus.COMPLETED) {
            navigateToResults();
        } else {
            updateGameWord();
            getView().unblockGameWordDecision();
        }
    }

    private void updateGameWordsCount(GameWord gameWord) {
        teamGameWordsStatusCounter.update(gameWord);
        getView().updateGameWordsStatusCounter(teamGameWordsStatusCounter);
    }

    private void initializeSoundManager() {
        soundManager.initializeSoundPool();
        soundManager.load(R.raw.guess);
        soundManager.load(R.raw.miss);
        soundManager.load(R.raw.alarm);
        soundManager.load(R.raw.time_tick);
        // Only the time-is-over sound is loaded at the loud volume.
        soundManager.load(R.raw.time_is_over, SoundDescriptor.SoundVolume.LOUD);
    }

    void playGuessSound() {
        playSound (R.raw.guess, 0);
    }

    void playMissSound() {
        playSound (R.raw.miss, 0);
    }

    private void playSound(int resId, int priority) {
        // The sound setting is checked at play time; the sounds are loaded in any case.
        if (gamePlaySettings.isPlaySound()) {
            soundManager.play(resId, priority);
        }
    }

    private void releaseSoundPool () {
        soundManager.release();
    }

    private void initializeTimeSoundManager () {
        // Stealing has no timer, so no timed sounds are scheduled.
        if (getGameInfo().getCurrentGameStatus() == GameStatus.STEALING) {
            return;
        }

        long remainingDurationMillis = getGameInfo().getRemainingDuration().getMillis();

        // Only thresholds still ahead are scheduled. Example: 5000 ms remaining gets ticks at
        // 3500, 2500 and 1500 and the sound at 550, but no alarm at 10850.
        if (remainingDurationMillis > ALARM_TIME) {
            timeSoundManager.addSound (Duration.millis (ALARM_TIME), () -> playSound (R.raw.alarm, 1));
        }

        // i takes 3500, 2500 and 1500; the loop stops before 500.
        for (long i = START_COUNTDOWN_TIME; i > 1000; i -= 1000) {
            if (remainingDurationMillis > i) {
                timeSoundManager.addSound(Duration.millis(i), () -> playSound (R.raw.time_tick, 0));
            }
        }

        if (remainingDurationMillis > TIME_IS_OVER_ALARM_TIME) {
            timeSoundManager.addSound(Duration.millis(TIME_IS_OVER_ALARM_TIME), () -> playSound (R.raw.time_is_over, 1));
        }
    }

    private void navigateToResults() {
        // Saving and setting the flag before navigating keeps the stop() that follows from saving
        // again.
        saveGame();
        isGameSaved = true;
        getNavigator().navigateToResults(getView().getContext());
    }

    public void navigateToMenu() {
        getNavigator().navigateToMenu(getView().getContext());
    }

    private void showGameTutorialIfNeeded () {
        if (!preferencesStorage.getGameTutorialProgress().isGamePlayTutorialCompleted()) {
            getView().showTutorial();
        }
    }

    public void completeGameTutorial () {
        GameTutorialProgress gameTutorialProgress = preferencesStorage.getGameTutorialProgress();
        // Persisted so the gameplay tutorial is not shown again when a later turn starts from
        // NOT_STARTED.
        gameTutorialProgress.setGamePlayTutorialCompleted (true);
        preferencesStorage.setGameTutorialProgress (gameTutorialProgress);
        getView().hideTutorial();
    }

    private void showStealingTutorialIfNeeded() {
        if (!preferencesStorage.getGameTutorialProgress().isStealingTutorialCompleted()) {
            getView().showStealingTutorial();
        }
    }

    void completeStealingTutorial() {
        GameTutorialProgress gameTutorialProgress = preferencesStorage.getGameTutorialProgress();
        // Persisted so the stealing tutorial is not shown again when stealing mode is restored.
        gameTutorialProgress.setStealingTutorialCompleted (true);
        preferencesStorage.setGameTutorialProgress (gameTutorialProgress);
        getView().hideStealingTutorial();
    }
}
