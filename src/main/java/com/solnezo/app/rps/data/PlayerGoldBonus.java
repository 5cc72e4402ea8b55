/*
 * Gold bonus level under its own key; BattleResult applies its percent to the 20 gold earned per
 * stage.
 */
package com.solnezo.app.rps.data;

import android.content.Context;

/**
 * Raises the gold won in a battle.
 */
public final class PlayerGoldBonus extends PlayerBonus {

    static final String KEY = "gold_bonus_level";

    public PlayerGoldBonus(Context context) {
        super(context, KEY);
    }
}
