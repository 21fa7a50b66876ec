/*
 * Keeps the app resources' locale in line with the game language stored in preferences.
 * updateLanguage reads the stored language and compares its code with the locale of the current
 * resource configuration. It rewrites that configuration only when they differ, and reports
 * whether it did.
 */
package com.ixvinix.alias.pages.gamesettings.language;

import android.content.Context;
import android.content.res.Configuration;

import com.google.inject.Inject;
import com.ixvinix.alias.storage.PreferencesStorage;

import java.util.Locale;

public class LanguageManager {

    private final Context context;
    private final PreferencesStorage preferencesStorage;

    @Inject
    public LanguageManager(Context context, PreferencesStorage preferencesStorage) {
        this.context = context;
        this.preferencesStorage = preferencesStorage;
    }

    public boolean updateLanguage() {
        LanguageDescriptor gameLanguage = preferencesStorage.getGameLanguage();

        boolean isSwitched;
        if (currentLanguageEqualsTo(gameLanguage)) {
            isSwitched = false;
        } else {
            switchLanguage(gameLanguage);
            isSwitched = true;
        }
        return isSwitched;
    }

    private void switchLanguage(LanguageDescriptor newGameLanguage) {
        // A fresh Configuration carries only the new locale, which updateConfiguration applies to
        // the context's resources together with the current display metrics.
        Configuration conf = new Configuration();
        conf.locale = new Locale(newGameLanguage.getCode());

        context.getResources().updateConfiguration(conf, context.getResources().getDisplayMetrics());
    }

    private boolean currentLanguageEqualsTo(LanguageDescriptor languageDescriptor) {
        return languageDescriptor.getCode().equals(context.getResources().getConfiguration().locale.getLanguage());
    }

}
