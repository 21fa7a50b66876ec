/*
 * Seeds PreferencesStorage at construction with two teams, an English fast-game category and the
 * in-progress flag. Settings and the round are kept as public mutable fields that a test can
 * change before continueFromMenu writes them.
 */
package com.ixvinix.alias.pages.game;

import com.ixvinix.alias.AppDriver;
import com.ixvinix.alias.R;
import com.ixvinix.alias.pages.categories.Category;
import com.ixvinix.alias.pages.categories.CategoryType;
import com.ixvinix.alias.pages.gamesettings.GameSettings;
import com.ixvinix.alias.pages.gamesettings.condition.Condition;
import com.ixvinix.alias.pages.gamesettings.condition.ConditionFrequency;
import com.ixvinix.alias.pages.gamesettings.condition.ConditionGroup;
import com.ixvinix.alias.pages.gamesettings.language.LanguageDescriptor;
import com.ixvinix.alias.pages.teams.Team;
import com.ixvinix.alias.storage.PreferencesStorage;

import java.util.Arrays;
import java.util.Collections;

/**
 * Stores a game of two teams (Cats, Dogs) in the English fast game, as the menu's Continue finds
 * it, for the game pages' tests.
 */
public final class StoredGame {

    public final PreferencesStorage storage;
    /**
     * GamePlayTest expects a 01:00 timer from the first value, and PreparationTest expects "Score
     * to win: 30" from the second.
     */
    public final GameSettings settings = new GameSettings(60, 30, true, false, false,
            ConditionFrequency.OFF, LanguageDescriptor.ENGLISH, true);
    public final RoundInfo roundInfo = new RoundInfo(ConditionFrequency.OFF, Collections.singletonList(
            new Condition(R.string.condition_roles_pirate, R.drawable.condition_roles_pirate, ConditionGroup.ROLES)));

    public StoredGame(AppDriver app) {
        storage = app.storage();
        Team cats = new Team("Cats");
        // Cats carry 7 points, which PreparationTest reads back in the teams list, while Dogs
        // start at zero.
        cats.setTotalScore(7);
        storage.setTeams(Arrays.asList(cats, new Team("Dogs")));
        Category category = new Category();
        category.setCategoryType(CategoryType.FAST_GAME);
        category.setSourceResourceArraysId(Collections.singletonList(R.array.category_source_english_fast_game));
        storage.setCategory(category);
        storage.setGameInProgress(true);
    }

    /**
     * Stores the settings and the round, then taps Continue in the menu.
     */
    public void continueFromMenu(AppDriver app) {
        // Settings and round are written here rather than in the constructor, so changes a test
        // makes to the fields take effect only if they come before this call.
        storage.setGameSettings(settings);
        storage.setRoundInfo(roundInfo);
        app.tap(R.id.continue_game);
    }
}
