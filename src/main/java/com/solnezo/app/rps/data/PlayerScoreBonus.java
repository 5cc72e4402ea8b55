/*
 * Score bonus level under its own key; BattleResult applies its percent to the 100 points earned
 * per stage.
 */
package com.solnezo.app.rps.data;

import android.content.Context;

/**
 * Raises the score of a battle.
 */
public final class PlayerScoreBonus extends PlayerBonus {

    static final String KEY = "score_bonus_level";

    public PlayerScoreBonus(Context context) {
        super(context, KEY);
    }
}
