/*
 * Opens the preparation page through the menu's Continue on a StoredGame. It checks the header
 * from the stored round, the team rows with their scores and Start. For a condition round it also
 * checks the condition block and its tutorial.
 */
package com.ixvinix.alias.pages.game.preparation;

import android.view.View;

import com.ixvinix.alias.AppDriver;
import com.ixvinix.alias.R;
import com.ixvinix.alias.pages.game.StoredGame;
import com.ixvinix.alias.pages.game.gameplay.GamePlayFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PreparationTest {

    @Test
    public void showsTheTurnAndTheTeamsThenStartOpensGamePlay() {
        AppDriver app = new AppDriver();
        StoredGame game = new StoredGame(app);
        // Game 1 and round 2 show as "Game 2" and "Round 3", so both indices are displayed
        // one-based; game index 1 also makes Dogs, team position 1, the current team.
        game.roundInfo.setGame(1);
        game.roundInfo.setRound(2);
        game.continueFromMenu(app);

        assertEquals("Round 3", app.text(R.id.preparation_title));
        assertEquals("Game 2", app.text(R.id.preparation_subtitle));
        assertEquals("Dogs", app.text(R.id.current_team));
        assertEquals("Score to win: 30", app.text(R.id.score_for_victory));
        // This round has no condition flag, so the condition block stays GONE.
        assertEquals(View.GONE, app.activity.findViewById(R.id.condition_info).getVisibility());
        View cats = app.row(R.id.teams, 0);
        assertEquals("Cats", AppDriver.text(cats, R.id.name));
        assertEquals("7", AppDriver.text(cats, R.id.score));

        app.tap(R.id.start_game);
        assertTrue(app.page() instanceof GamePlayFragment);
    }

    @Test
    public void conditionRoundShowsConditionInfoAndTutorialUntilCompleted() {
        AppDriver app = new AppDriver();
        StoredGame game = new StoredGame(app);
        game.roundInfo.setCurrentRoundWithCondition(true);
        game.continueFromMenu(app);

        assertEquals(View.VISIBLE, app.activity.findViewById(R.id.condition_info).getVisibility());
        View tutorial = app.activity.findViewById(R.id.condition_tutorial);
        assertEquals(View.VISIBLE, tutorial.getVisibility());
        // The button is looked up inside the tutorial view; completing it is written to the stored
        // tutorial progress checked below.
        tutorial.findViewById(R.id.complete_game_tutorial).performClick();
        assertEquals(View.GONE, tutorial.getVisibility());
        assertTrue(game.storage.getGameTutorialProgress().isConditionTutorialCompleted());
    }
}
