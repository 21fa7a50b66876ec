/*
 * Combines the base page contract with the tutorial calls the categories presenter makes.
 */
package com.ixvinix.alias.pages.categories;

import com.ixvinix.alias.infrastructure.view.PresentationView;
import com.ixvinix.alias.pages.tutorial.GameTutorialView;

public interface CategoriesView extends PresentationView, GameTutorialView {
}
