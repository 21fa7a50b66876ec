package com.ixvinix.alias.pages.game.victory;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.alias.R;
import com.ixvinix.alias.pages.game.RoundInfo;
import com.ixvinix.alias.pages.gamesettings.condition.ConditionFrequency;
import com.ixvinix.alias.pages.gamesettings.language.LanguageDetector;
import com.ixvinix.alias.pages.main.MainActivity;
import com.ixvinix.alias.pages.menu.MenuFragment;
import com.ixvinix.alias.pages.teams.Team;
import com.ixvinix.alias.storage.PreferencesStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VictoryTest {

    private final PreferencesStorage storage =
            new PreferencesStorage(RuntimeEnvironment.getApplication(), new LanguageDetector());

    /** Stores a completed game with Red 30, Blue 62, Green 45 and opens it from the menu's Continue. */
    private MainActivity openVictory() {
        Team red = new Team("Red");
        red.setTotalScore(30);
        Team blue = new Team("Blue");
        blue.setTotalScore(62);
        Team green = new Team("Green");
        green.setTotalScore(45);
        RoundInfo roundInfo = new RoundInfo(ConditionFrequency.OFF, new ArrayList<>());
        roundInfo.setGameComplete(true);
        storage.setTeams(Arrays.asList(red, blue, green));
        storage.setRoundInfo(roundInfo);
        storage.setGameInProgress(true);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        return tap(a, a.findViewById(R.id.continue_game));
    }

    private static MainActivity tap(MainActivity a, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theTeamsAreRankedWithTheWinnerFirst() {
        MainActivity a = openVictory();
        RecyclerView list = a.findViewById(R.id.teams);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        View winner = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Blue", text(winner, R.id.name));
        assertEquals("62", text(winner, R.id.score));
        assertEquals("points", text(winner, R.id.score_text));
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Green 45", text(second, R.id.name) + " " + text(second, R.id.score));
        View third = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Red 30", text(third, R.id.name) + " " + text(third, R.id.score));
    }

    @Test
    public void theMenuButtonEndsTheGameAndPromptsForGooglePlay() {
        MainActivity a = openVictory();
        tap(a, a.findViewById(R.id.navigate_to_menu));

        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof MenuFragment);
        assertFalse(a.findViewById(R.id.continue_game).isEnabled());
        assertNull(storage.getTeams());
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("googlePlayLinkDialog"));
    }
}
