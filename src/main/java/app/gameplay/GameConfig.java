/*
 * Copies the sound, round duration and last-word options out of GameSettings into final fields at
 * construction.
 */
package app.gameplay;

import com.ixvinix.alias.pages.gamesettings.GameSettings;

import java.util.concurrent.TimeUnit;

public final class GameConfig {

  public final boolean soundEnabled;
  public final long durationMillis;
  public final boolean lastWordCommon;

  public GameConfig(GameSettings settings) {
    this.soundEnabled = settings.isSoundEnabled();
    // The value is treated as seconds: 60 becomes 60000 ms.
    this.durationMillis = TimeUnit.SECONDS.toMillis(settings.getGameDuration());
    this.lastWordCommon = settings.isLastWordCommon();
  }
}
