/*
 * Maps each page request to a fresh fragment from that page's newInstance factory and passes it to
 * the main activity, which places it in the R.id.fragment container. Every public method goes
 * through one private helper, so the null check and the activity cast sit in a single place.
 * Callers must pass the MainActivity itself as the Context.
 */
package com.ixvinix.alias.navigation;

import android.content.Context;

import com.ixvinix.alias.R;
import com.ixvinix.alias.infrastructure.common.BaseFragment;
import com.ixvinix.alias.pages.categories.CategoriesFragment;
import com.ixvinix.alias.pages.game.gameplay.GamePlayFragment;
import com.ixvinix.alias.pages.game.preparation.PreparationFragment;
import com.ixvinix.alias.pages.game.results.ResultsFragment;
import com.ixvinix.alias.pages.game.victory.VictoryFragment;
import com.ixvinix.alias.pages.gamesettings.GameSettingsFragment;
import com.ixvinix.alias.pages.gamesettings.condition.settings.ConditionSettingsFragment;
import com.ixvinix.alias.pages.main.MainActivity;
import com.ixvinix.alias.pages.menu.MenuFragment;
import com.ixvinix.alias.pages.teams.TeamsFragment;
import com.ixvinix.alias.pages.tutorial.TutorialFragment;

public class PageNavigatorImpl implements PageNavigator {

    @Override
    public void navigateToMenu(final Context context) {
        navigateToFragment(context, MenuFragment.newInstance());
    }

    @Override
    public void navigateToTeamsFormation(final Context context) {
        navigateToFragment(context, TeamsFragment.newInstance());
    }

    @Override
    public void navigateToGameSettings(final Context context) {
        navigateToFragment(context, GameSettingsFragment.newInstance());
    }

    @Override
    public void navigateToConditionSettings(final Context context) {
        navigateToFragment(context, ConditionSettingsFragment.newInstance());
    }

    @Override
    public void navigateToGameCategories(final Context context) {
        navigateToFragment(context, CategoriesFragment.newInstance());
    }

    @Override
    public void navigateToGamePreparation(final Context context) {
        navigateToFragment(context, PreparationFragment.newInstance());
    }

    @Override
    public void navigateToGamePlay(final Context context) {
        navigateToFragment(context, GamePlayFragment.newInstance());
    }

    @Override
    public void navigateToResults(final Context context) {
        navigateToFragment(context, ResultsFragment.newInstance());
    }

    @Override
    public void navigateToVictory(final Context context) {
        navigateToFragment(context, VictoryFragment.newInstance());
    }

    @Override
    public void navigateToTutorial(final Context context) {
        navigateToFragment(context, TutorialFragment.newInstance());
    }

    /**
     * The caller builds the fragment before this runs, so a new instance is created even when the
     * context turns out to be null.
     */
    private void navigateToFragment(final Context context, final BaseFragment fragment) {
        // A null context turns navigation into a silent no-op instead of an exception.
        if (context != null) {
            // Any Context other than MainActivity, such as an application context, throws
            // ClassCastException here.
            MainActivity mainActivity = (MainActivity) context;
            mainActivity.setMainFragment(R.id.fragment, fragment);
        }
    }
}
