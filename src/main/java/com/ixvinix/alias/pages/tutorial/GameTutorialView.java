/*
 * Lets a presenter show or hide its page's tutorial.
 */
package com.ixvinix.alias.pages.tutorial;

public interface GameTutorialView {
    void showTutorial();

    void hideTutorial();
}
