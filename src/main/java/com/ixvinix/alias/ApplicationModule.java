/*
 * Guice bindings for app-wide services: the page navigator interface maps to its implementation,
 * while preferences storage and the analytics manager bind to themselves, each created once and
 * shared.
 */
package com.ixvinix.alias;

import com.google.inject.AbstractModule;
import com.ixvinix.alias.infrastructure.analytic.TrackManager;
import com.ixvinix.alias.navigation.PageNavigator;
import com.ixvinix.alias.navigation.PageNavigatorImpl;
import com.ixvinix.alias.storage.PreferencesStorage;

import javax.inject.Singleton;

public class ApplicationModule extends AbstractModule {
  @Override
  protected void configure() {
    bind(PageNavigator.class).to(PageNavigatorImpl.class).in(Singleton.class);
    bind(PreferencesStorage.class).in(Singleton.class);
    bind(TrackManager.class).in(Singleton.class);
  }
}
