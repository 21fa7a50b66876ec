package com.ixvinix.alias.pages.gamesettings

import com.ixvinix.alias.language.LanguageDescriptor
import com.ixvinix.alias.pages.gamesettings.condition.ConditionFrequency

/**
 * Every field is mutable, so changes are seen by all holders of this same instance.
 */
class GameSettings(
        var scoreForVictory: Int,
        var gameDuration: Int,
        var isMissedWordPenaltyEnabled: Boolean,
        var isLastWordCommon: Boolean,
        var conditionFrequency: ConditionFrequency,
        var languageDescriptor: LanguageDescriptor,
        var isSoundEnabled: Boolean
)
