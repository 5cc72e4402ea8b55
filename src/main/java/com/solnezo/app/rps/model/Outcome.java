/*
 * The three results of playAgainst; BattleTest maps them by ordinal to "You win!", "You lose!" and
 * "Draw".
 */
package com.solnezo.app.rps.model;

/**
 * The outcome of one round, from the player's side.
 */
public enum Outcome {
    WIN,
    LOSE,
    DRAW;
}
