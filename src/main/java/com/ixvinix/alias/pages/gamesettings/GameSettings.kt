/*
 * Holds the game's options as mutable fields: duration, target score, switches for sound,
 * missed-word penalty, stealing mode and a common last word, plus condition frequency and
 * language.
 */
package com.ixvinix.alias.pages.gamesettings

import com.ixvinix.alias.pages.gamesettings.condition.ConditionFrequency
import com.ixvinix.alias.pages.gamesettings.language.LanguageDescriptor

class GameSettings(
        var gameDuration: Int,
        var scoreForVictory: Int,
        var isSoundEnabled: Boolean,
        var isMissedWordPenaltyEnabled: Boolean,
        var isStealingModeEnabled: Boolean,
        var conditionFrequency: ConditionFrequency,
        var languageDescriptor: LanguageDescriptor,
        var isCommonLastWordEnabled: Boolean
)
