/*
 * Drives the game settings page through its list rows: the score seek bar, the penalty switch, the
 * condition frequency bar, the language picker, the stealing details and the tutorial overlay.
 * Each test opens the page as team formation would, acts on a row found by its fixed position, and
 * reads back either the row's views or what was written to the app's storage. Most stored values
 * are checked only after Next, which is where the page is expected to save; the condition details
 * test checks the frequency at the moment the conditions page opens.
 */
package com.ixvinix.alias.pages.gamesettings;

import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;

import com.ixvinix.alias.AppDriver;
import com.ixvinix.alias.R;
import com.ixvinix.alias.navigation.PageNavigator;
import com.ixvinix.alias.pages.categories.CategoriesFragment;
import com.ixvinix.alias.pages.gamesettings.condition.Condition;
import com.ixvinix.alias.pages.gamesettings.condition.ConditionFrequency;
import com.ixvinix.alias.pages.gamesettings.condition.settings.ConditionSettingsFragment;
import com.ixvinix.alias.pages.gamesettings.language.LanguageDescriptor;
import com.ixvinix.alias.pages.teams.TeamsFragment;
import com.ixvinix.alias.storage.PreferencesStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameSettingsTest {

    /**
     * Fixed positions of the rows in the settings list, used with app.row; if rows are added or
     * reordered these must follow.
     */
    private static final int SCORE = 0, PENALTY = 2, CONDITION = 4, LANGUAGE = 5, STEALING = 7;

    private AppDriver app;

    /** Menu's new game, then the game settings, opened as team formation's Move on opens them. */
    private GameSettingsFragment open() {
        app = new AppDriver();
        app.tap(R.id.new_game);
        // Team formation's Move on is stood in for by calling the navigator directly, and idle
        // lets the fragment transaction finish before the page is read.
        app.activity.getInjector().getInstance(PageNavigator.class).navigateToGameSettings(app.activity);
        AppDriver.idle();
        return (GameSettingsFragment) app.page();
    }

    private GameSettings stored() {
        return app.storage().getGameSettings();
    }

    @Test
    public void scoreSeekBarRunsFromMinToMaxAndShowsTheValue() {
        open();
        View score = app.row(R.id.settings, SCORE);
        SeekBar seekBar = score.findViewById(R.id.seekBar);
        int min = app.activity.getResources().getInteger(R.integer.game_settings_score_for_victory_min);
        int max = app.activity.getResources().getInteger(R.integer.game_settings_score_for_victory_max);
        // The bar starts at zero, so its range is max - min and a progress p shows min + p; a
        // progress of 0 is the minimum and full progress shows max.
        assertEquals(max - min, seekBar.getMax());
        assertEquals(String.valueOf(stored().getScoreForVictory()),
                AppDriver.text(score, R.id.currentValue));

        seekBar.setProgress(seekBar.getMax());
        assertEquals(String.valueOf(max), AppDriver.text(score, R.id.currentValue));
    }

    @Test
    public void togglesSwitchAndStealingDetailsShowItsTutorial() {
        GameSettingsFragment f = open();
        boolean penalty = stored().isMissedWordPenaltyEnabled();
        View penaltyCell = app.row(R.id.settings, PENALTY);
        // The penalty row has no details button, while the stealing row does.
        assertEquals(View.GONE, penaltyCell.findViewById(R.id.details).getVisibility());
        // Clicking anywhere on the cell flips its switch, not only the switch itself.
        penaltyCell.performClick();
        assertEquals(!penalty, ((SwitchCompat) penaltyCell.findViewById(R.id.toggle)).isChecked());

        app.row(R.id.settings, STEALING).findViewById(R.id.details).performClick();
        assertEquals(View.VISIBLE, f.getBinding().stealingTutorial.getVisibility());
        f.getBinding().stealingTutorial.findViewById(R.id.complete_game_tutorial).performClick();
        assertEquals(View.GONE, f.getBinding().stealingTutorial.getVisibility());

        // Next saves the settings, so the flipped penalty is read back only after it.
        app.tap(R.id.next);
        assertEquals(!penalty, stored().isMissedWordPenaltyEnabled());
    }

    @Test
    public void conditionFrequencyShowsItsValueAndDetailsOpenConditions() {
        open();
        View condition = app.row(R.id.settings, CONDITION);
        SeekBar seekBar = condition.findViewById(R.id.seekBar);
        assertTrue(seekBar.isEnabled());
        // The bar's positions follow ConditionFrequency's order, so the enum ordinal is the
        // progress for that frequency.
        seekBar.setProgress(ConditionFrequency.OFTEN.ordinal());
        assertEquals(app.activity.getString(R.string.condition_frequency_often),
                AppDriver.text(condition, R.id.valueDescription));

        condition.findViewById(R.id.details).performClick();
        AppDriver.idle();
        assertTrue(app.page() instanceof ConditionSettingsFragment);
        // Opening the conditions page stores the frequency chosen so far, without Next being
        // tapped.
        assertEquals(ConditionFrequency.OFTEN, stored().getConditionFrequency());
    }

    /**
     * With every condition disabled in storage, the frequency bar is locked and reads Off. This
     * test does not tap New game; it disables conditions first so the page sees that state when it
     * opens.
     */
    @Test
    public void conditionFrequencyStaysOffWithNoActiveCondition() {
        app = new AppDriver();
        PreferencesStorage storage = app.storage();
        List<Condition> conditions = storage.getAvailableConditions();
        for (Condition condition : conditions) {
            condition.setEnabled(false);
        }
        storage.setAvailableConditions(conditions);
        app.activity.getInjector().getInstance(PageNavigator.class).navigateToGameSettings(app.activity);
        AppDriver.idle();

        View condition = app.row(R.id.settings, CONDITION);
        assertFalse(condition.findViewById(R.id.seekBar).isEnabled());
        assertEquals(app.activity.getString(R.string.condition_frequency_off),
                AppDriver.text(condition, R.id.valueDescription));
    }

    @Test
    public void languagePickerChoosesTheWordLanguage() {
        open();
        View language = app.row(R.id.settings, LANGUAGE);
        // The left slot of the picker is hidden; English sits in the middle and Russian on the
        // right.
        assertEquals(View.INVISIBLE, language.findViewById(R.id.left).getVisibility());
        // Picks whichever of the two languages is not stored now, so the click always changes the
        // value.
        LanguageDescriptor other = stored().getLanguageDescriptor() == LanguageDescriptor.ENGLISH
                ? LanguageDescriptor.RUSSIAN : LanguageDescriptor.ENGLISH;
        language.findViewById(other == LanguageDescriptor.ENGLISH ? R.id.mid : R.id.right).performClick();

        app.tap(R.id.next);
        assertEquals(other, stored().getLanguageDescriptor());
    }

    @Test
    public void nextStoresAndOpensCategoriesBackReturnsToTeams() {
        open();
        SeekBar score = app.row(R.id.settings, SCORE).findViewById(R.id.seekBar);
        // Progress 0 must be saved as the configured minimum score.
        score.setProgress(0);
        app.tap(R.id.next);
        assertTrue(app.page() instanceof CategoriesFragment);
        assertEquals(app.activity.getResources().getInteger(R.integer.game_settings_score_for_victory_min),
                stored().getScoreForVictory());

        app.activity.getInjector().getInstance(PageNavigator.class).navigateToGameSettings(app.activity);
        AppDriver.idle();
        ((GameSettingsFragment) app.page()).onBackPressed();
        AppDriver.idle();
        assertTrue(app.page() instanceof TeamsFragment);
    }

    @Test
    public void tutorialShowsUntilCompleted() {
        GameSettingsFragment f = open();
        assertEquals(View.VISIBLE, f.getBinding().gameTutorial.getVisibility());
        f.getBinding().gameTutorial.findViewById(R.id.complete_game_tutorial).performClick();
        assertEquals(View.GONE, f.getBinding().gameTutorial.getVisibility());

        // Completing the tutorial is remembered, so a newly opened settings page keeps it hidden.
        app.activity.getInjector().getInstance(PageNavigator.class).navigateToGameSettings(app.activity);
        AppDriver.idle();
        assertEquals(View.GONE, ((GameSettingsFragment) app.page()).getBinding().gameTutorial.getVisibility());
    }
}
