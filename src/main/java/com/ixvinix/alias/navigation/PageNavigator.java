/*
 * Declares one navigation call per app page. Each call takes the current screen's Context, which
 * the implementation uses to reach the activity that hosts the pages.
 */
package com.ixvinix.alias.navigation;

import android.content.Context;

public interface PageNavigator {

    void navigateToMenu(Context context);

    void navigateToTeamsFormation(Context context);

    void navigateToGameSettings(Context context);

    void navigateToConditionSettings(Context context);

    void navigateToGameCategories(Context context);

    void navigateToGamePreparation(Context context);

    void navigateToGamePlay(Context context);

    void navigateToResults(Context context);

    void navigateToVictory(Context context);

    void navigateToTutorial(Context context);
}
