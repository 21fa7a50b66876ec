/*
 * Results screen's view contract, adding nothing to the shared presentation and tutorial calls.
 */
package com.ixvinix.alias.pages.game.results;

import com.ixvinix.alias.infrastructure.view.PresentationView;
import com.ixvinix.alias.pages.tutorial.GameTutorialView;

public interface ResultsView extends PresentationView, GameTutorialView {

}
