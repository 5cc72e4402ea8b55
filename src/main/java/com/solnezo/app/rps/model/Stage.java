/*
 * Compares two hands by index alone. Equal indexes draw, and the player wins when the enemy's
 * index is the one after the player's, wrapping modulo 3.
 */
package com.solnezo.app.rps.model;

/**
 * One hand. The index is its place on the enemy reel (paper 0, rock 1, scissors 2), and each hand
 * beats the one after it: paper beats rock, rock beats scissors, scissors beats paper.
 */
public abstract class Stage {

    private final int index;

    Stage(int index) {
        this.index = index;
    }

    /**
     * Plays this hand against the enemy's. A null enemy, a reel off its borders, gives null.
     */
    public final Outcome playAgainst(Stage enemy) {
        if (enemy == null) {
            return null;
        }
        if (enemy.index == index) {
            return Outcome.DRAW;
        }
        // For example, scissors (2) against paper (0): (2+1)%3 = 0, so it wins; any other
        // different index loses.
        return enemy.index == (index + 1) % 3 ? Outcome.WIN : Outcome.LOSE;
    }
}
