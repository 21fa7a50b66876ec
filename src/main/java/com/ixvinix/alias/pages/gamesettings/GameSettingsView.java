/*
 * Contract for the settings screen: presentation and tutorial behaviour plus showing the
 * stealing-mode tutorial.
 */
package com.ixvinix.alias.pages.gamesettings;

import com.ixvinix.alias.infrastructure.view.PresentationView;
import com.ixvinix.alias.pages.tutorial.GameTutorialView;

public interface GameSettingsView extends PresentationView, GameTutorialView {

    void showStealingTutorial();
}
