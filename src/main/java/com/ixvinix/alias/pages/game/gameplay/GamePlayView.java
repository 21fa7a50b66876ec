/*
 * The screen contract that GamePlayPresenter drives: the turn interface, timer text and progress
 * bar, the current word, last-word and stealing modes, word counters, conditions and tutorials.
 */
package com.ixvinix.alias.pages.game.gameplay;

import com.ixvinix.alias.infrastructure.view.PresentationView;
import com.ixvinix.alias.pages.gamesettings.condition.Condition;
import com.ixvinix.alias.pages.tutorial.GameTutorialView;

public interface GamePlayView extends PresentationView, GameTutorialView {

    void showGamePlayInterface();

    void hideGamePlayInterface();

    void setStartButtonText(int textResId);

    void updateTimeView (String durationText);

    void startProgressBarAnimation(long duration);

    void stopProgressBarAnimation();

    /**
     * The presenter scales elapsed time to this maximum before calling updateProgressView.
     */
    int getDurationProgressBarMax();

    void updateProgressView(int progress);

    void updateGameWord(String word);

    void showLastWordInterface();

    void showStealingInterface();

    void updateGameWordsStatusCounter (TeamGameWordsStatusCounter teamGameWordsStatusCounter);

    void showConditionInfo(Condition condition);

    void showCondition(Condition condition);

    /**
     * Blocked while a decision is processed; unblocked once the next word is shown.
     */
    void blockGameWordDecision();

    void unblockGameWordDecision();

    void showStealingTutorial();

    void hideStealingTutorial();
}
