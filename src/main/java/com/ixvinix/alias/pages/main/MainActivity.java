/*
 * Builds a Guice injector on each onCreate that binds this activity as Context and its support
 * fragment manager, so objects it hands out act on the current activity instance. It passes back
 * presses to the page shown, and swaps pages by replacing the container's fragment.
 */
package com.ixvinix.alias.pages.main;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.ixvinix.alias.ApplicationModule;
import com.ixvinix.alias.R;
import com.ixvinix.alias.infrastructure.common.BaseFragment;
import com.ixvinix.alias.navigation.PageNavigator;
import com.ixvinix.alias.pages.gamesettings.language.LanguageManager;

/**
 * The app's one activity: it builds the injector and shows one page at a time in R.id.fragment.
 */
public class MainActivity extends AppCompatActivity {

    private Injector injector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A recreated activity gets a new injector, so its bindings never point at a destroyed
        // activity or its fragment manager.
        injector = Guice.createInjector(new ApplicationModule(), binder -> {
            binder.bind(Context.class).toInstance(this);
            binder.bind(FragmentManager.class).toInstance(getSupportFragmentManager());
        });
        // The stored UI language is applied before any view is inflated.
        injector.getInstance(LanguageManager.class).updateLanguage();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        // Navigation happens only on a fresh start, because after recreation the fragment manager
        // restores the shown page from saved state and navigating again would replace it.
        if (savedInstanceState == null) {
            injector.getInstance(PageNavigator.class).navigateToMenu(this);
        }
    }

    public Injector getInjector() {
        return injector;
    }

    public void setMainFragment(int containerId, BaseFragment<?, ?> fragment) {
        // replace removes any fragment already in the container before adding this one, and commit
        // runs the transaction later on the main thread, not at once.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        // BaseFragment pages choose what back does, as TutorialFragment returns to the menu; any
        // other fragment, or none, gets the default handling.
        Fragment page = getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (page instanceof BaseFragment) {
            ((BaseFragment<?, ?>) page).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
