/*
 * Preparation screen's view contract: it adds showing a round's condition to the shared tutorial
 * show and hide calls.
 */
package com.ixvinix.alias.pages.game.preparation;

import com.ixvinix.alias.infrastructure.view.PresentationView;
import com.ixvinix.alias.pages.tutorial.GameTutorialView;

public interface PreparationView extends PresentationView, GameTutorialView {

    void showConditionInfo();
}
