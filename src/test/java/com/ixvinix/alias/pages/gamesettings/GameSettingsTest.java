package com.ixvinix.alias.pages.gamesettings;

import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.alias.R;
import com.ixvinix.alias.navigation.PageNavigator;
import com.ixvinix.alias.pages.categories.CategoriesFragment;
import com.ixvinix.alias.pages.gamesettings.condition.Condition;
import com.ixvinix.alias.pages.gamesettings.condition.ConditionFrequency;
import com.ixvinix.alias.pages.gamesettings.condition.settings.SelteRelFragment;
import com.ixvinix.alias.pages.gamesettings.language.LanguageDescriptor;
import com.ixvinix.alias.pages.main.MainActivity;
import com.ixvinix.alias.pages.teams.TeamsFragment;
import com.ixvinix.alias.storage.PreferencesStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameSettingsTest {

    private static final int SCORE = 0, PENALTY = 2, CONDITION = 4, LANGUAGE = 5, STEALING = 7;

    private MainActivity a;

    /** Menu's new game, then team formation's Move on (which navigates to the game settings). */
    private GameSettingsFragment open() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.new_game).performClick();
        idle();
        a.getInjector().getInstance(PageNavigator.class).navigateToGameSettings(a);
        idle();
        return (GameSettingsFragment) page();
    }

    private Fragment page() {
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View cell(GameSettingsFragment f, int position) {
        RecyclerView list = f.getBinding().settings;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private GameSettings stored() {
        return a.getInjector().getInstance(PreferencesStorage.class).getGameSettings();
    }

    @Test
    public void scoreSeekBarRunsFromMinToMaxAndShowsTheValue() {
        View score = cell(open(), SCORE);
        SeekBar seekBar = score.findViewById(R.id.seekBar);
        int min = a.getResources().getInteger(R.integer.game_settings_score_for_victory_min);
        int max = a.getResources().getInteger(R.integer.game_settings_score_for_victory_max);
        assertEquals(max - min, seekBar.getMax());
        assertEquals(String.valueOf(stored().getScoreForVictory()),
                ((TextView) score.findViewById(R.id.currentValue)).getText().toString());

        seekBar.setProgress(seekBar.getMax());
        assertEquals(String.valueOf(max), ((TextView) score.findViewById(R.id.currentValue)).getText().toString());
    }

    @Test
    public void togglesSwitchAndStealingDetailsShowItsTutorial() {
        GameSettingsFragment f = open();
        boolean penalty = stored().isMissedWordPenaltyEnabled();
        View penaltyCell = cell(f, PENALTY);
        assertEquals(View.GONE, penaltyCell.findViewById(R.id.details).getVisibility());
        penaltyCell.performClick();
        assertEquals(!penalty, ((SwitchCompat) penaltyCell.findViewById(R.id.toggle)).isChecked());

        cell(f, STEALING).findViewById(R.id.details).performClick();
        assertEquals(View.VISIBLE, f.getBinding().stealingTutorial.getVisibility());
        f.getBinding().stealingTutorial.findViewById(R.id.complete_game_tutorial).performClick();
        assertEquals(View.GONE, f.getBinding().stealingTutorial.getVisibility());

        f.getBinding().next.performClick();
        idle();
        assertEquals(!penalty, stored().isMissedWordPenaltyEnabled());
    }

    @Test
    public void conditionFrequencyShowsItsValueAndDetailsOpenConditions() {
        View condition = cell(open(), CONDITION);
        SeekBar seekBar = condition.findViewById(R.id.seekBar);
        assertTrue(seekBar.isEnabled());
        seekBar.setProgress(ConditionFrequency.OFTEN.ordinal());
        assertEquals(a.getString(R.string.condition_frequency_often),
                ((TextView) condition.findViewById(R.id.valueDescription)).getText().toString());

        condition.findViewById(R.id.details).performClick();
        idle();
        assertTrue(page() instanceof SelteRelFragment);
        assertEquals(ConditionFrequency.OFTEN, stored().getConditionFrequency());
    }

    @Test
    public void conditionFrequencyStaysOffWithNoActiveCondition() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        PreferencesStorage storage = a.getInjector().getInstance(PreferencesStorage.class);
        List<Condition> conditions = storage.getAvailableConditions();
        for (Condition condition : conditions) {
            condition.setEnabled(false);
        }
        storage.setAvailableConditions(conditions);
        a.getInjector().getInstance(PageNavigator.class).navigateToGameSettings(a);
        idle();

        View condition = cell((GameSettingsFragment) page(), CONDITION);
        assertFalse(condition.findViewById(R.id.seekBar).isEnabled());
        assertEquals(a.getString(R.string.condition_frequency_off),
                ((TextView) condition.findViewById(R.id.valueDescription)).getText().toString());
    }

    @Test
    public void languagePickerChoosesTheWordLanguage() {
        GameSettingsFragment f = open();
        View language = cell(f, LANGUAGE);
        assertEquals(View.INVISIBLE, language.findViewById(R.id.left).getVisibility());
        LanguageDescriptor other = stored().getLanguageDescriptor() == LanguageDescriptor.ENGLISH
                ? LanguageDescriptor.RUSSIAN : LanguageDescriptor.ENGLISH;
        language.findViewById(other == LanguageDescriptor.ENGLISH ? R.id.mid : R.id.right).performClick();

        f.getBinding().next.performClick();
        idle();
        assertEquals(other, stored().getLanguageDescriptor());
    }

    @Test
    public void nextStoresAndOpensCategoriesBackReturnsToTeams() {
        GameSettingsFragment f = open();
        SeekBar score = cell(f, SCORE).findViewById(R.id.seekBar);
        score.setProgress(0);
        f.getBinding().next.performClick();
        idle();
        assertTrue(page() instanceof CategoriesFragment);
        assertEquals(a.getResources().getInteger(R.integer.game_settings_score_for_victory_min),
                stored().getScoreForVictory());

        a.getInjector().getInstance(PageNavigator.class).navigateToGameSettings(a);
        idle();
        ((GameSettingsFragment) page()).onBackPressed();
        idle();
        assertTrue(page() instanceof TeamsFragment);
    }

    @Test
    public void tutorialShowsUntilCompleted() {
        GameSettingsFragment f = open();
        assertEquals(View.VISIBLE, f.getBinding().gameTutorial.getVisibility());
        f.getBinding().gameTutorial.findViewById(R.id.complete_game_tutorial).performClick();
        assertEquals(View.GONE, f.getBinding().gameTutorial.getVisibility());

        a.getInjector().getInstance(PageNavigator.class).navigateToGameSettings(a);
        idle();
        assertEquals(View.GONE, ((GameSettingsFragment) page()).getBinding().gameTutorial.getVisibility());
    }
}
