package com.ixvinix.alias.pages.game.gameplay;

/**
 * The state of a team's turn, stored with its GameInfo.
 */
public enum GameStatus {
    NOT_STARTED,
    IN_PROGRESS,
    LAST_WORD,
    STEALING,
    COMPLETED
}
