package com.ixvinix.alias.pages.game.preparation;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.alias.R;
import com.ixvinix.alias.pages.game.StoredGame;
import com.ixvinix.alias.pages.game.gameplay.GamePlayFragment;
import com.ixvinix.alias.pages.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreparationTest {

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTurnAndTheTeamsThenStartOpensGamePlay() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        StoredGame game = new StoredGame(a);
        game.roundInfo.setGame(1);
        game.roundInfo.setRound(2);
        game.continueFromMenu(a);

        assertEquals("Round 3", text(a, R.id.preparation_title));
        assertEquals("Game 2", text(a, R.id.preparation_subtitle));
        assertEquals("Dogs", text(a, R.id.current_team));
        assertEquals("Score to win: 30", text(a, R.id.score_for_victory));
        assertEquals(View.GONE, a.findViewById(R.id.condition_info).getVisibility());
        RecyclerView teams = a.findViewById(R.id.teams);
        teams.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        teams.layout(0, 0, 400, 800);
        View cats = teams.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Cats", ((TextView) cats.findViewById(R.id.name)).getText().toString());
        assertEquals("7", ((TextView) cats.findViewById(R.id.score)).getText().toString());

        a.findViewById(R.id.start_game).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof GamePlayFragment);
    }

    @Test
    public void conditionRoundShowsConditionInfoAndTutorialUntilCompleted() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        StoredGame game = new StoredGame(a);
        game.roundInfo.setCurrentRoundWithCondition(true);
        game.continueFromMenu(a);

        assertEquals(View.VISIBLE, a.findViewById(R.id.condition_info).getVisibility());
        View tutorial = a.findViewById(R.id.condition_tutorial);
        assertEquals(View.VISIBLE, tutorial.getVisibility());
        tutorial.findViewById(R.id.complete_game_tutorial).performClick();
        assertEquals(View.GONE, tutorial.getVisibility());
        assertTrue(game.storage.getGameTutorialProgress().isConditionTutorialCompleted());
    }
}
