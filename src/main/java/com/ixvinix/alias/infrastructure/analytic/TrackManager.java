/*
 * Sends Google Analytics hits for screen views and for the player's game choices. One Tracker,
 * built from an XML config when the manager is constructed, is shared by every report method. Each
 * event method builds a single event whose category is a fixed key and whose action is the chosen
 * value as text, then sends it at once. reportGameSettings sends seven separate events, one per
 * setting, in a fixed order.
 */
package com.ixvinix.alias.infrastructure.analytic;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.inject.Inject;
import com.ixvinix.alias.R;
import com.ixvinix.alias.pages.categories.Category;
import com.ixvinix.alias.pages.gamesettings.GameSettings;
import com.ixvinix.alias.pages.gamesettings.language.LanguageDescriptor;

public class TrackManager {

  /**
   * Fixed event category keys, one per reported setting. The value itself goes into the action, so
   * analytics reports group the values under these keys.
   */
  private static final String GA_GAME_SETTINGS_SCORE_FOR_VICTORY_TITLE = "scoreForVictory";
  private static final String GA_GAME_SETTINGS_GAME_DURATION_TITLE = "gameDuration";
  private static final String GA_GAME_SETTINGS_MISSED_WORD_PENALTY_ENABLED =
      "isMissedWordPenaltyEnabled";
  private static final String GA_GAME_SETTINGS_COMMON_LAST_WORD_ENABLED = "isCommonLastWordEnabled";
  private static final String GA_GAME_SETTINGS_STEALING_MODE_ENABLED = "stealingModeEnabled";
  private static final String GA_GAME_SETTINGS_CONDITION_FREQUENCY = "conditionFrequency";
  private static final String GA_GAME_SETTINGS_SOUND_ENABLED = "soundEnabled";
  private static final String GA_CATEGORY_TEAMS_COUNT = "teamsCount";
  private static final String GA_CATEGORY_CUSTOM_TEAM_NAME = "customTeamName";
  private static final String GA_CATEGORY_CUSTOM_CONDITION_COUNT = "customConditionCount";
  private static final String GA_CATEGORY_CUSTOM_CONDITION = "customCondition";
  private static final String GA_CATEGORY_WORDS_CATEGORY = "wordsCategory";
  private static final String GA_CATEGORY_ROUNDS_COUNT = "roundsCount";
  /**
   * Action format for the words category: the category type, one space, then the language
   * descriptor, each rendered through its toString by %s.
   */
  private static final String REPORT_CATEGORY_PATTERN = "%s %s";
  private static final String REPORT_STRING_SEPARATOR = " ";
  private Tracker tracker;

  @Inject
  public TrackManager(Context context) {
    // The tracker is created once per TrackManager. Because ApplicationModule binds this class as
    // a singleton, one tracker serves the whole app. Advertising ID collection is switched on for
    // its hits.
    tracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.google_analytic_tracker);
    tracker.enableAdvertisingIdCollection(true);
  }

  /**
   * Exposes the shared tracker so callers can send hits that have no report method here.
   */
  public Tracker getTracker() {
    return tracker;
  }

  public void reportScreenName(String screenName) {
    // The screen name stays set on the tracker, so this screen view and hits sent after it carry
    // that name.
    tracker.setScreenName(screenName);
    tracker.send(new HitBuilders.ScreenViewBuilder().build());
  }

  /**
   * The count is sent as decimal text, so 3 becomes the action "3".
   */
  public void reportTeamsCount(int teamsCount) {
    tracker
        .send(new HitBuilders.EventBuilder().setCategory(GA_CATEGORY_TEAMS_COUNT)
            .setAction(Integer.toString(teamsCount)).build());
  }

  public void reportCustomTeamName(String customTeamName) {
    // The custom name is sent verbatim as the action.
    tracker.send(new HitBuilders.EventBuilder().setCategory(GA_CATEGORY_CUSTOM_TEAM_NAME)
        .setAction(customTeamName).build());
  }

  /**
   * Each call sends seven hits, not one batch. getConditionFrequency must not return null, because
   * toString is called on it and would throw.
   */
  public void reportGameSettings(GameSettings gameSettings) {
    tracker.send(new HitBuilders.EventBuilder().setCategory(GA_GAME_SETTINGS_SCORE_FOR_VICTORY_TITLE)
        .setAction(Integer.toString(gameSettings.getScoreForVictory())).build());

    tracker.send(new HitBuilders.EventBuilder().setCategory(GA_GAME_SETTINGS_GAME_DURATION_TITLE)
        .setAction(Integer.toString(gameSettings.getGameDuration())).build());

    tracker.send(new HitBuilders.EventBuilder()
        .setCategory(GA_GAME_SETTINGS_MISSED_WORD_PENALTY_ENABLED)
        .setAction(Boolean.toString(gameSettings.isMissedWordPenaltyEnabled())).build());

    tracker.send(new HitBuilders.EventBuilder()
        .setCategory(GA_GAME_SETTINGS_COMMON_LAST_WORD_ENABLED)
        .setAction(Boolean.toString(gameSettings.isCommonLastWordEnabled())).build());

    tracker.send(new HitBuilders.EventBuilder().setCategory(GA_GAME_SETTINGS_STEALING_MODE_ENABLED)
        .setAction(Boolean.toString(gameSettings.isStealingModeEnabled())).build());

    tracker.send(new HitBuilders.EventBuilder()
        .setCategory(GA_GAME_SETTINGS_CONDITION_FREQUENCY)
        .setAction(gameSettings.getConditionFrequency().toString()).build());

    tracker.send(new HitBuilders.EventBuilder()
        .setCategory(GA_GAME_SETTINGS_SOUND_ENABLED)
        .setAction(Boolean.toString(gameSettings.isSoundEnabled())).build());
  }

  public void reportCustomCondition(String customCondition) {
    // The custom condition text is sent verbatim as the action.
    tracker.send(new HitBuilders.EventBuilder().setCategory(GA_CATEGORY_CUSTOM_CONDITION)
        .setAction(customCondition).build());
  }

  public void reportCustomConditionCount(int customConditionCount) {
    // The count is sent as decimal text, the same way as reportTeamsCount.
    tracker
        .send(new HitBuilders.EventBuilder().setCategory(GA_CATEGORY_CUSTOM_CONDITION_COUNT)
            .setAction(Integer.toString(customConditionCount)).build());
  }

  public void reportCategory(Category category, LanguageDescriptor languageDescriptor) {
    // With a category type T and a language descriptor L, the action reads "T L".
    tracker.send(new HitBuilders.EventBuilder().setCategory(GA_CATEGORY_WORDS_CATEGORY)
        .setAction(String.format(REPORT_CATEGORY_PATTERN, category.getCategoryType(),
            languageDescriptor))
        .build());
  }

  public void reportRoundsCount(int roundsCount) {
    // The rounds count is sent as decimal text under its own category key.
    tracker
        .send(new HitBuilders.EventBuilder().setCategory(GA_CATEGORY_ROUNDS_COUNT)
            .setAction(Integer.toString(roundsCount)).build());
  }
}
