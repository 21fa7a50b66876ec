/*
 * Backs the victory screen: the constructor reads the team list from storage once for the view to
 * show. completeGame clears the stored game info, asks the store link service to show its dialog
 * when needed, then returns to the menu. The plain menu navigation skips the clearing.
 */
package com.ixvinix.alias.pages.game.victory;

import com.google.inject.Inject;
import com.ixvinix.alias.infrastructure.analytic.TrackManager;
import com.ixvinix.alias.infrastructure.dialog.link.GooglePlayLinkService;
import com.ixvinix.alias.infrastructure.presenter.PagePresenter;
import com.ixvinix.alias.infrastructure.view.PresentationView;
import com.ixvinix.alias.navigation.PageNavigator;
import com.ixvinix.alias.pages.teams.Team;
import com.ixvinix.alias.storage.PreferencesStorage;

import java.util.List;

public class VictoryPresenter extends PagePresenter<PresentationView> {

	private List<Team> teams;

	private final PreferencesStorage preferencesStorage;

	private final GooglePlayLinkService googlePlayLinkService;

	@Inject
	public VictoryPresenter(PageNavigator navigator,
			TrackManager trackManager,
			PreferencesStorage preferencesStorage,
			GooglePlayLinkService googlePlayLinkService) {
		super(navigator, trackManager);
		this.preferencesStorage = preferencesStorage;
		this.googlePlayLinkService = googlePlayLinkService;
		teams = preferencesStorage.getTeams();
	}

	public List<Team> getTeams() {
		return teams;
	}

	void completeGame() {
		// Runs before navigating, so the stored game state is already gone when the menu page
		// opens.
		preferencesStorage.cleanGameInfo();
		googlePlayLinkService.showGooglePlayLinkDialogIfNeeded(false);
		navigateToMenu();
	}

	public void navigateToMenu() {
		getNavigator().navigateToMenu(getView().getContext());
	}
}
