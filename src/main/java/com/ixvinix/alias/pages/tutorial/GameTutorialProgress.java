/*
 * Gson-mapped record of eight tutorial completion flags with setters and getters.
 * PreferencesStorage loads and saves it whole under one key, and an absent entry yields a fresh
 * instance. Callers read it, flip one flag and write the whole object back, as
 * TeamsPresenter.completeGameTutorial does.
 */
package com.ixvinix.alias.pages.tutorial;

import com.google.gson.annotations.SerializedName;

/**
 * One completion flag per tutorial. Flags start false, so a new object means no tutorial is done.
 * It is stored as Gson JSON keyed by field name or SerializedName, so renaming a field without
 * keeping its key makes its saved value read as false.
 */
public class GameTutorialProgress {
    private boolean categoriesTutorialCompleted;
    /**
     * This is the only field with an explicit key. The field itself can be renamed freely, but the
     * key string must stay exactly as it is for saved progress to keep loading.
     */
    @SerializedName("selteRelTutorialCompleted")
    private boolean conditionSettingsTutorialCompleted;
    private boolean conditionTutorialCompleted;
    private boolean gamePlayTutorialCompleted;
    private boolean gameSettingsTutorialCompleted;
    private boolean resultsTutorialCompleted;
    private boolean stealingTutorialCompleted;
    /**
     * TeamsPresenter reads this on start to decide whether the teams tutorial shows, and sets it
     * to true when that tutorial is completed.
     */
    private boolean teamsTutorialCompleted;

    /**
     * Setters change only this in-memory object. Nothing is saved until the whole object is passed
     * to PreferencesStorage.setGameTutorialProgress.
     */
    public void setCategoriesTutorialCompleted(boolean categoriesTutorialCompleted) {
        this.categoriesTutorialCompleted = categoriesTutorialCompleted;
    }

    public void setConditionSettingsTutorialCompleted(boolean conditionSettingsTutorialCompleted) {
        this.conditionSettingsTutorialCompleted = conditionSettingsTutorialCompleted;
    }

    public void setConditionTutorialCompleted(boolean conditionTutorialCompleted) {
        this.conditionTutorialCompleted = conditionTutorialCompleted;
    }

    public void setGamePlayTutorialCompleted(boolean gamePlayTutorialCompleted) {
        this.gamePlayTutorialCompleted = gamePlayTutorialCompleted;
    }

    public void setGameSettingsTutorialCompleted(boolean gameSettingsTutorialCompleted) {
        this.gameSettingsTutorialCompleted = gameSettingsTutorialCompleted;
    }

    public void setResultsTutorialCompleted(boolean resultsTutorialCompleted) {
        this.resultsTutorialCompleted = resultsTutorialCompleted;
    }

    public void setStealingTutorialCompleted(boolean stealingTutorialCompleted) {
        this.stealingTutorialCompleted = stealingTutorialCompleted;
    }

    public void setTeamsTutorialCompleted(boolean teamsTutorialCompleted) {
        this.teamsTutorialCompleted = teamsTutorialCompleted;
    }

    public boolean isTeamsTutorialCompleted() {
        return teamsTutorialCompleted;
    }

    public boolean isGameSettingsTutorialCompleted() {
        return gameSettingsTutorialCompleted;
    }

    public boolean isConditionSettingsTutorialCompleted() {
        return conditionSettingsTutorialCompleted;
    }

    public boolean isCategoriesTutorialCompleted() {
        return categoriesTutorialCompleted;
    }

    public boolean isGamePlayTutorialCompleted() {
        return gamePlayTutorialCompleted;
    }

    public boolean isStealingTutorialCompleted() {
        return stealingTutorialCompleted;
    }

    public boolean isResultsTutorialCompleted() {
        return resultsTutorialCompleted;
    }

    public boolean isConditionTutorialCompleted() {
        return conditionTutorialCompleted;
    }
}
