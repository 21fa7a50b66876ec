/*
 * Base presenter that holds the page navigator, the analytics track manager and the current view.
 * Its lifecycle hooks do nothing, so a presenter overrides only the ones it needs.
 */
package com.ixvinix.alias.infrastructure.presenter;

import com.ixvinix.alias.infrastructure.analytic.TrackManager;
import com.ixvinix.alias.infrastructure.view.PresentationView;
import com.ixvinix.alias.navigation.PageNavigator;

public class PagePresenter<T extends PresentationView> implements Presenter {
    private final PageNavigator navigator;
    private final TrackManager trackManager;

    private T view;

    public PagePresenter(PageNavigator pageNavigator, TrackManager trackManager) {
        this.navigator = pageNavigator;
        this.trackManager = trackManager;
    }

    public TrackManager getTrackManager() {
        return trackManager;
    }

    public T getView() {
        return view;
    }

    /**
     * Each call reports the view's fragment name as the screen name, so view must not be null.
     */
    public void setView(T view) {
        this.view = view;
        trackManager.reportScreenName(view.getFragmentName());
    }

    public PageNavigator getNavigator() {
        return navigator;
    }

    @Override
    public void start() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }
}
