/*
 * Base of the score and gold bonuses. The level is an int read fresh from preferences under the
 * subclass's key on every call, so at level 2 the bonus is 20 percent and getUpgradeCost gives
 * 300.
 */
package com.solnezo.app.rps.data;

import android.content.Context;

/**
 * A bonus level stored under its own key, from 0. Each level adds 10 percent.
 */
abstract class PlayerBonus extends PlayerUpgrade {

    private final String key;

    PlayerBonus(Context context, String key) {
        super(context);
        this.key = key;
    }

    @Override
    final int getLevel() {
        return preferences.getInt(key, 0);
    }

    public final int getBonusPercent() {
        return getLevel() * 10;
    }

    public final void upgrade() {
        preferences.edit().putInt(key, getLevel() + 1).apply();
    }
}
