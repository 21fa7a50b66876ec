/*
 * Page view contract combined with the tutorial show and hide calls the presenter makes.
 */
package com.ixvinix.alias.pages.gamesettings.condition.settings;

import com.ixvinix.alias.infrastructure.view.PresentationView;
import com.ixvinix.alias.pages.tutorial.GameTutorialView;

public interface ConditionSettingsView extends PresentationView, GameTutorialView {
}
