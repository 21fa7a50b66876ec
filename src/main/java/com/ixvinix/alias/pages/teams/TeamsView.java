/*
 * View contract for the teams page, adding tutorial show and hide to presentation calls.
 */
package com.ixvinix.alias.pages.teams;

import com.ixvinix.alias.infrastructure.view.PresentationView;
import com.ixvinix.alias.pages.tutorial.GameTutorialView;

public interface TeamsView extends PresentationView, GameTutorialView {
}
