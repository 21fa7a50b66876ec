/*
 * Enumerates the 32 built-in conditions, each pairing a description resource id, an icon resource
 * id and the ConditionGroup it belongs to. The constants are listed group by group, 12 emotions, 5
 * roles, 4 phrases, 4 motions and 7 special, so values() returns them in that grouped order. None
 * uses CUSTOM, so a lookup by group finds no default condition for it. The getters hand back the
 * three values fixed for each constant.
 */
package com.ixvinix.alias.pages.gamesettings.condition;

import com.ixvinix.alias.R;

public enum DefaultCondition {
    /**
     * Each entry's arguments go in constructor order: description id, icon id, group; swapping the
     * first two still compiles since both are int.
     */
    CHEERFULNESS(R.string.condition_emotions_cheerfulness,
            R.drawable.condition_emotions_cheerfulness,
            ConditionGroup.EMOTIONS),
    FRIGHT(R.string.condition_emotions_fright,
            R.drawable.condition_emotions_fright,
            ConditionGroup.EMOTIONS),
    TEARFULNESS(R.string.condition_emotions_tearfulness,
            R.drawable.condition_emotions_tearfulness,
            ConditionGroup.EMOTIONS),
    SUSPICION(R.string.condition_emotions_suspicion,
            R.drawable.condition_emotions_suspicion,
            ConditionGroup.EMOTIONS),
    JOY(R.string.condition_emotions_joy,
            R.drawable.condition_emotions_joy,
            ConditionGroup.EMOTIONS),
    IRRITATION(R.string.condition_emotions_irritation,
            R.drawable.condition_emotions_irritation,
            ConditionGroup.EMOTIONS),
    LAUGH(R.string.condition_emotions_laugh,
            R.drawable.condition_emotions_laugh,
            ConditionGroup.EMOTIONS),
    EMBARRASSMENT(R.string.condition_emotions_embarrassment,
            R.drawable.condition_emotions_embarrassment,
            ConditionGroup.EMOTIONS),
    HYSTERIA(R.string.condition_emotions_hysteria,
            R.drawable.condition_emotions_hysteria,
            ConditionGroup.EMOTIONS),
    SURPRISE(R.string.condition_emotions_surprise,
            R.drawable.condition_emotions_surprise,
            ConditionGroup.EMOTIONS),
    CRAZY(R.string.condition_emotions_crazy,
            R.drawable.condition_emotions_crazy,
            ConditionGroup.EMOTIONS),
    MELANCHOLY(R.string.condition_emotions_melancholy,
            R.drawable.condition_emotions_melancholy,
            ConditionGroup.EMOTIONS),
    /**
     * Role conditions follow the twelve emotions, so PIRATE, for example, has ordinal 13.
     */
    SPORTS_COMMENTATOR(R.string.condition_roles_sports_commentator,
            R.drawable.condition_roles_sports_commentator,
            ConditionGroup.ROLES),
    PIRATE(R.string.condition_roles_pirate,
            R.drawable.condition_roles_pirate,
            ConditionGroup.ROLES),
    FOREIGNER_WITH_ACCENT(R.string.condition_roles_foreigner_with_accent,
            R.drawable.condition_roles_foreigner_with_accent,
            ConditionGroup.ROLES),
    BAD_ACTOR(R.string.condition_roles_bad_actor,
            R.drawable.condition_roles_bad_actor,
            ConditionGroup.ROLES),
    ENRAGED_SERGEANT(R.string.condition_roles_enraged_sergeant,
            R.drawable.condition_roles_enraged_sergeant,
            ConditionGroup.ROLES),
    /**
     * The four phrase conditions all share R.drawable.condition_phrases as icon, so the icon id
     * alone cannot tell them apart; use the constant or its description id.
     */
    STUPID_WORD(R.string.condition_phrases_stupid_word,
            R.drawable.condition_phrases,
            ConditionGroup.PHRASES),
    WHO_INVENTED(R.string.condition_phrases_who_invented,
            R.drawable.condition_phrases,
            ConditionGroup.PHRASES),
    NONSENSE(R.string.condition_phrases_nonsense,
            R.drawable.condition_phrases,
            ConditionGroup.PHRASES),
    ANOTHER_STORY(R.string.condition_phrases_another_story,
            R.drawable.condition_phrases,
            ConditionGroup.PHRASES),
    /**
     * Motion conditions sit at ordinals 21 to 24; inserting a constant before them shifts their
     * ordinal() and that of everything after.
     */
    HEAD_CLAPPING(R.string.condition_motions_head_clapping,
            R.drawable.condition_motions_head_clapping,
            ConditionGroup.MOTIONS),
    SWING(R.string.condition_motions_swing,
            R.drawable.condition_motions_swing,
            ConditionGroup.MOTIONS),
    IMAGINARY_DRUM(R.string.condition_motions_imaginary_drum,
            R.drawable.condition_motions_imaginary_drum,
            ConditionGroup.MOTIONS),
    IMAGINARY_GUITAR(R.string.condition_motions_imaginary_guitar,
            R.drawable.condition_motions_imaginary_guitar,
            ConditionGroup.MOTIONS),
    /**
     * Special conditions close the list at ordinals 25 to 31; RIVALS_TEAM is last and ends with
     * the semicolon that must precede the fields.
     */
    WITHOUT_WORDS(R.string.condition_special_without_words,
            R.drawable.condition_special_without_words,
            ConditionGroup.SPECIAL),
    BACKWARD_DIRECTION(R.string.condition_special_backward_direction,
            R.drawable.condition_special_backward_direction,
            ConditionGroup.SPECIAL),
    WHISPER(R.string.condition_special_whisper,
            R.drawable.condition_special_whisper,
            ConditionGroup.SPECIAL),
    STORY(R.string.condition_special_story,
            R.drawable.condition_special_story,
            ConditionGroup.SPECIAL),
    STUPID_ANSWER(R.string.condition_special_stupid_answer,
            R.drawable.condition_special_stupid_answer,
            ConditionGroup.SPECIAL),
    WRONG_ANSWER(R.string.condition_special_wrong_answer,
            R.drawable.condition_special_wrong_answer,
            ConditionGroup.SPECIAL),
    RIVALS_TEAM(R.string.condition_special_rivals_team,
            R.drawable.condition_special_rivals_team,
            ConditionGroup.SPECIAL);

    /**
     * Fixed per constant by the constructor below; enum constructors are implicitly private, so no
     * other instances can exist.
     */
    private final int descriptionResourceId;
    private final int iconResourceId;
    private final ConditionGroup group;

    DefaultCondition(final int descriptionResourceId,
                     final int iconResourceId,
                     final ConditionGroup group) {
        this.descriptionResourceId = descriptionResourceId;
        this.iconResourceId = iconResourceId;
        this.group = group;
    }

    public int getDescriptionResourceId() {
        return descriptionResourceId;
    }

    /**
     * Returns the shared phrases icon for all four PHRASES constants and a separate icon for each
     * other condition.
     */
    public int getIconResourceId() {
        return iconResourceId;
    }

    /**
     * Returns the group given in the constant's entry; no constant returns CUSTOM.
     */
    public ConditionGroup getGroup() {
        return group;
    }
}
