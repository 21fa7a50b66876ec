/*
 * Presenter for the tutorial page. It forwards store actions to GooglePlayLinkService, either
 * opening the store page of a fixed package or asking the service to show its link dialog. It can
 * also navigate back to the menu.
 */
package com.ixvinix.alias.pages.tutorial;

import com.google.inject.Inject;
import com.ixvinix.alias.infrastructure.analytic.TrackManager;
import com.ixvinix.alias.infrastructure.dialog.link.GooglePlayLinkService;
import com.ixvinix.alias.infrastructure.presenter.PagePresenter;
import com.ixvinix.alias.infrastructure.view.PresentationView;
import com.ixvinix.alias.navigation.PageNavigator;

public class TutorialPresenter extends PagePresenter<PresentationView> {
    /**
     * Package name passed unchanged to showGooglePlayPage.
     */
    private static final String ALIAS_PREMIUM_PACKAGE = "com.ixrovio.alias.premium";

    private final GooglePlayLinkService googlePlayLinkService;

    @Inject
    public TutorialPresenter(PageNavigator navigator, TrackManager trackManager,
                             GooglePlayLinkService googlePlayLinkService) {
        super(navigator, trackManager);
        this.googlePlayLinkService = googlePlayLinkService;
    }

    void navigateToPremiumVersionOnGooglePlay() {
        googlePlayLinkService.showGooglePlayPage(ALIAS_PREMIUM_PACKAGE);
    }

    void showGooglePlayLinkDialog() {
        googlePlayLinkService.showGooglePlayLinkDialogIfNeeded(true);
    }

    public void navigateToMenu() {
        // Uses the attached view's context, so a view must be attached before this is called.
        getNavigator().navigateToMenu(getView().getContext());
    }
}
