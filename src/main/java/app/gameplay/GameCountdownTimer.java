/*
 * Drives the round timer. Each tick pushes the remaining milliseconds into GamePlayPresenter. On
 * finish, it switches the presenter to the last-word phase and resets the fragment.
 */
package app.gameplay;

import android.os.CountDownTimer;

import com.ixvinix.alias.pages.game.gameplay.GamePlayFragment;
import com.ixvinix.alias.pages.game.gameplay.GameStatus;

import ui.FragmentConfig;

/** Counts down the game's duration and updates the game with the remaining time. */
public final class GameCountdownTimer extends CountDownTimer {
  public final GamePlayPresenter owner;

  public GameCountdownTimer(GamePlayPresenter owner, long durationMillis) {
    // Ticks every 250 ms.
    super(durationMillis, 250L);
    this.owner = owner;
  }

  @Override
  public void onFinish() {
    // Reports zero explicitly, since the last tick may leave a positive remainder.
    GamePlayPresenter.updateRemainingDuration(owner, 0L);
    owner.status = GameStatus.LAST_WORD;

    // Only runs when the settings chose a common last word.
    if (owner.gameConfig.lastWordCommon) {
      owner.gameInfo.makeCurrentGameWordCommon();
    }

    ((GamePlayFragment) (FragmentConfig) owner.config).resetState();
  }

  @Override
  public void onTick(long millisUntilFinished) {
    GamePlayPresenter.updateRemainingDuration(owner, millisUntilFinished);
  }
}
