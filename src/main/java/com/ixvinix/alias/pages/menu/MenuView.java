/*
 * Menu view contract with a callback that receives the newly chosen game language after a switch.
 */
package com.ixvinix.alias.pages.menu;

import com.ixvinix.alias.infrastructure.view.PresentationView;
import com.ixvinix.alias.pages.gamesettings.language.LanguageDescriptor;

public interface MenuView extends PresentationView {

    void updateLanguage(LanguageDescriptor languageDescriptor);

}
